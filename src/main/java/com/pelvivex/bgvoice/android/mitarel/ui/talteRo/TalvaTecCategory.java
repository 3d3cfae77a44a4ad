/*
 * Represents an expandable group of CategoryCityAd children tagged with a category id. The
 * constructor accepts a list of any CategoryCityAd subtype and casts it, unchecked, to the group's
 * list type; the category argument is not stored.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo;

import android.os.Parcelable;

import com.pelvivex.data.CategoryCityAd;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public final class TalvaTecCategory extends ExpandableGroup<CategoryCityAd> implements Parcelable {
    public String categoryId;

    public TalvaTecCategory(String title,
                           String mCategoryId,
                           List<? extends CategoryCityAd> categoriesCitiesAdsListTemp,
                           ExpandableCategoryData category) {

        super(title, (List<CategoryCityAd>) categoriesCitiesAdsListTemp);
        categoryId = mCategoryId;
    }

}
