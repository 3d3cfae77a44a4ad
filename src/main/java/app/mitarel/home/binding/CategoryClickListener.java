/*
 * Handles a tap on a category row by reading the BG_LinkCategory stored in the clicked view's tag
 * and navigating from the home screen to one of three destinations, chosen by the category's type.
 * TalteRo and news-article categories pass "categoryId" and "categoryName" in a Bundle and animate
 * the holder's title TextView as a shared element named by the category id. Every other type goes
 * to the business screen with the id, the category object, the name and a sort type, with no
 * transition. The adapter's fragment supplies the NavController, so each listener must be built
 * with the adapter and the holder of the row it serves.
 */
package app.mitarel.home.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.data.BG_LinkCategory;
import com.pelvivex.data.CategoryNewsArticlesType;
import com.pelvivex.data.CategoryTalteRoType;
import com.pelvivex.data.CategoryType;

import app.data.DataCache;
import app.support.CityUtils;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Supplies the fragment whose NavController performs every navigation in onClick.
     */
    public final CategoryListFragment.CategoryAdapter host;
    /**
     * Supplies the title TextView that serves as the shared element in the first two branches.
     */
    public final CategoryListFragment.CategoryViewHolder holder;

    public CategoryClickListener(CategoryListFragment.CategoryAdapter host, CategoryListFragment.CategoryViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }



        @Override
        public final void onClick(View view) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            Object tag = view.getTag();
            // A tag that is null or of any other type ends the click here without navigating.
            if (!(tag instanceof BG_LinkCategory))
                tag = null;
            BG_LinkCategory cat = (BG_LinkCategory) tag;
            if (cat == null)
                return;
            CategoryType categoryType = cat.getCategoryType();
            // The TalteRo test runs first; a type that is neither of the two checked types,
            // including a null type, falls through to the last branch.
            if (categoryType instanceof CategoryTalteRoType) {
                CategoryListFragment.CategoryAdapter categoryAdapter = host;
                TextView textView = holder.getCategoryTitle();
                String idC = cat.getIdS();
                Intrinsics.checkNotNullExpressionValue(idC, "cat.idS");
                String name = cat.getName();
                Intrinsics.checkNotNullExpressionValue(name, "cat.name");
                Objects.requireNonNull(categoryAdapter);
                CityUtils cityUtils = CityUtils.INSTANCE;
                DataCache dataCache = DataCache.instance;
                // Any cache entry that is not a TalteRoEntry is treated as absent.
                DataCache.CacheEntry cacheEntry = dataCache.getEntry(dataCache.indexForKey("small_ads_key"));
                if (!(cacheEntry instanceof DataCache.TalteRoEntry))
                    cacheEntry = null;
                DataCache.TalteRoEntry pair = ((DataCache.TalteRoEntry) cacheEntry);
                androidx.navigation.fragment.FragmentNavigator.Extras extras;
                // FragmentNavigatorExtras registers the title view as a shared element under the
                // category id, so two rows with the same id would share one transition name.
                extras = androidx.navigation.fragment.FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair<>(textView, idC));
                Intrinsics.checkNotNullParameter(idC, "categoryId");
                Intrinsics.checkNotNullParameter(name, "categoryName");
                Intrinsics.checkNotNullParameter(idC, "categoryId");
                Intrinsics.checkNotNullParameter(name, "categoryName");

                // findNavController walks up from the adapter's fragment and throws
                // IllegalStateException if it finds no NavController.
                NavController nc = NavHostFragment.findNavController(categoryAdapter.fragment);
                Bundle bundle = new Bundle();

                // The destination arguments are read under these exact keys, so renaming a key
                // here breaks the receiving screen.
                bundle.putString("categoryId", idC);
                bundle.putString("categoryName", name);
                int id = R.id.action_homeFragment_to_talteRoFragment;
                // With null NavOptions the action's own defaults from the navigation graph apply,
                // and the extras carry the shared-element transition.
                nc.navigate(id, bundle, null, extras);

            } else if (categoryType instanceof CategoryNewsArticlesType) {
                CategoryListFragment.CategoryAdapter categoryAdapter = host;
                TextView textView = holder.getCategoryTitle();
                String idC = cat.getIdS();
                Intrinsics.checkNotNullExpressionValue(idC, "cat.idS");
                String name = cat.getName();
                Intrinsics.checkNotNullExpressionValue(name, "cat.name");
                Objects.requireNonNull(categoryAdapter);
                androidx.navigation.fragment.FragmentNavigator.Extras extras;
                extras = androidx.navigation.fragment.FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair<>(textView, idC));

                Intrinsics.checkNotNullParameter(idC, "categoryId");
                Intrinsics.checkNotNullParameter(name, "categoryName");
                Intrinsics.checkNotNullParameter(idC, "categoryId");
                Intrinsics.checkNotNullParameter(name, "categoryName");

                NavController nc = NavHostFragment.findNavController(categoryAdapter.fragment);
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", idC);
                bundle.putString("categoryName", name);

                // Only the action differs from the TalteRo branch; the bundle and transition are
                // built the same way.
                int id = R.id.action_homeFragment_to_newsArticlesFragment;
                nc.navigate(id, bundle, null, extras);

            } else {
                CategoryListFragment.CategoryAdapter categoryAdapter = host;
                String idC = cat.getIdS();
                Intrinsics.checkNotNullExpressionValue(idC, "cat.idS");
                String name = cat.getName();
                Intrinsics.checkNotNullExpressionValue(name, "cat.name");
                Objects.requireNonNull(categoryAdapter);

                // The sort type is passed as a resource id int, not as a name or index.
                int sortType = R.id.toggle_gsp;
                NavController nc = NavHostFragment.findNavController(categoryAdapter.fragment);
                // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold,
                // so BG_LinkCategory must be Parcelable or Serializable for this put to work.
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair("category_id_key", idC), new Pair("category_object_key", cat), new Pair("category_name_key", name), new Pair("sort_type_key", sortType));
                int id = R.id.action_homeFragment_to_businessFragment;
                // No extras are passed, so this destination opens without a shared-element
                // transition.
                nc.navigate(id, bundle, null, null);
            }
        }

    }
