/*
 * Groups fixed integer identifiers into four public static arrays holding three, four, one and one
 * values respectively.
 */
package app.network;

public final class AttrIds {


    public static final int[] firstAttrIds = {2130968665, 2130968666, 2130968667};


    public static final int[] secondAttrIds = {2130968787, 2130968788, 2130968789, 2130968790};


    public static final int[] thirdAttrIds = {2130968992};

    public static final int[] fourthAttrIds = {2130968627};

}
