package app.mitarel.di;

/**
 * Component type for one injector interface plus the shared n.a.b.a contract.
 */
public abstract class BaseNetworkComponent implements n.a.a.c.b.d.b, n.a.b.a {

}
