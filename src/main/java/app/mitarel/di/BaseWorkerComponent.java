package app.mitarel.di;

/**
 * Implements ApplicationInjector, the type BG_LinkBaseApplication casts its component to.
 */
public abstract class BaseWorkerComponent implements ApplicationInjector, n.a.a.c.c.b.b_2, n.a.a.c.c.f.a, n.a.b.a {

}
