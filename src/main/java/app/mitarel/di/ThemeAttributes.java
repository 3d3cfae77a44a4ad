/*
 * Holds one constant: an int array of five resource attribute identifiers.
 */
package app.mitarel.di;

public final class ThemeAttributes {
  /** Набор идентификаторов атрибутов ресурсов. */
  public static final int[] THEME_ATTRS = new int[] {2130968953, 2130968954,
      2130969396, 2130969397, 2130969398};
}
