package app.mitarel.di;

/**
 * Gathers the listed injector interfaces into a single component type.
 */
abstract public class BaseServiceComponent implements n.a.a.b.a, n.a.a.c.c.a.a_2, n.a.a.c.c.b.d, n.a.b.a {
}
