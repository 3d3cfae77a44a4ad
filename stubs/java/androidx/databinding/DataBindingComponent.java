/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime and -adapters),
 * which no registry serves here: the members the app uses, under the real names and signatures. */
package androidx.databinding;

/** Holder of binding-adapter instances; the app declares none, so it is empty. */
public interface DataBindingComponent {
}
