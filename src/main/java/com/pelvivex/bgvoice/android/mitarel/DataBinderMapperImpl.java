/*
 * Resolves this module's data-binding layouts to their binding classes, in both directions. In
 * getDataBinder, a layout resource ID is turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch then checks the root view's tag against the expected
 * "folder/name_0" string and constructs the binding for that case. TAG_LAYOUT_ID_LOOKUP maps such
 * a tag string back to a resource ID for getLayoutId. Both tables are filled once by static
 * initializers when the class loads, and this class only reads them afterwards.
 * collectDependencies hands the data binding runtime two more mappers for layouts this class does
 * not know.
 */
package com.pelvivex.bgvoice.android.mitarel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.AdItemBinding;
import app.databinding.AdPagerBinding;
import app.databinding.ArticleItemBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.MitaRelLoginBindingImpl;
import app.databinding.BusinessBinding;
import app.databinding.BusinessDetailsBinding;
import app.databinding.BusinessDetailsCollapsingBinding;
import app.databinding.BusinessFragmentBinding;
import app.databinding.CategoryCardBinding;
import app.databinding.ConfirmationBinding;
import app.databinding.DetailTalvaTecBinding;
import app.databinding.HeroArticleBinding;
import app.databinding.HomeCategoriesBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.LoadingBinding;
import app.databinding.LoadingTwoButtonsBinding;
import app.databinding.LoginProgressBinding;
import app.databinding.MapBinding;
import app.databinding.PreferenceBinding;
import app.databinding.PreferenceBinding;
import app.databinding.NameValueBinding;
import app.databinding.NewsArticleAdBinding;
import app.databinding.NewsArticleCategoryBinding;
import app.databinding.NewsArticleDetailsBinding;
import app.databinding.NewsArticlesFragmentBinding;
import app.databinding.ProfileContentBinding;
import app.databinding.ProfileLayoutBinding;
import app.databinding.RespondToTalvaTecEmailBindingImpl;
import app.databinding.TalvaTecDetailBinding;
import app.databinding.TalvaTecDetailPagerBinding;
import app.databinding.TalteRoBinding;
import app.databinding.SplashBinding;
import app.databinding.SubmitNewAdBinding;
import app.databinding.SubmitNewAdFormBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Resolves this module's layout resource IDs to binding classes. Each layout gets a small positive
 * constant, and the lookup table turns a resource ID into that constant. The switch in getDataBinder() then
 * builds the matching binding once the root view tag confirms which layout file was inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * "not one of this module's layouts". Each value must stay positive and distinct, and must have
   * its own case in getDataBinder().
   */
  private static final int LAYOUT_ADUNIFIED = 1;

  private static final int LAYOUT_BGLINKLOGINLAYOUT = 2;

  private static final int LAYOUT_BGLINKPROFILELAYOUT = 3;

  private static final int LAYOUT_BGLINKPROFILELAYOUTBIG = 4;

  private static final int LAYOUT_BGLINKSMALLADDETAILSCONTACTLAYOUT = 5;

  private static final int LAYOUT_BUSINESSCONTACTVIEW = 6;

  private static final int LAYOUT_BUSINESSDETAILSCOLLAPSINGLAYOUT = 7;

  private static final int LAYOUT_BUSINESSDETAILSLAYOUT = 8;

  private static final int LAYOUT_BUSINESSESLAYOUT = 9;

  private static final int LAYOUT_CUSTOMINFOCONTENTS = 10;

  private static final int LAYOUT_CUSTOMINFOWINDOW = 11;

  private static final int LAYOUT_DETAILSVIEWPAGERLAYOUT = 12;

  private static final int LAYOUT_HOMECATEGORIESVIEW = 13;

  private static final int LAYOUT_HOMEITEMLAYOUT = 14;

  private static final int LAYOUT_HOMELAYOUT = 15;

  private static final int LAYOUT_LOADINGLAYOUT = 16;

  private static final int LAYOUT_LOADINGLAYOUTONEBTN = 17;

  private static final int LAYOUT_LOADINGLAYOUTTWOBTNS = 18;

  private static final int LAYOUT_MAPVIEWLAYOUT = 19;

  /**
   * One constant serves both tag variants of metric_settings_layout, because both variants share
   * one resource ID.
   */
  private static final int LAYOUT_METRICSETTINGSLAYOUT = 20;

  private static final int LAYOUT_NEWSMALLADSLAYOUT = 21;

  private static final int LAYOUT_NEWSARTICLECATEGORYLAYOUTITEM = 22;

  private static final int LAYOUT_NEWSARTICLEDETAILSLAYOUT = 23;

  private static final int LAYOUT_NEWSARTICLEHEROLAYOUTITEM = 24;

  private static final int LAYOUT_NEWSARTICLELAYOUTITEM = 25;

  private static final int LAYOUT_NEWSARTICLESFRAGMENT = 26;

  private static final int LAYOUT_RESPONDSMALLADEMAILLAYOUT = 27;

  private static final int LAYOUT_SMALLADCONFIRMATIONITEM = 28;

  private static final int LAYOUT_SMALLADSADDNEWLAYOUT = 29;

  private static final int LAYOUT_SMALLADSCONFIRMATIONITEMSLAYOUT = 30;

  private static final int LAYOUT_SMALLADSCONFIRMATIONLAYOUT = 31;

  private static final int LAYOUT_SMALLADSLAYOUT = 32;

  private static final int LAYOUT_SMALLADSVIEWPAGERLAYOUT = 33;

  /**
   * Largest constant, 34, which matches the table's entry count and initial capacity; the next
   * layout added would take 35.
   */
  private static final int LAYOUT_SPLASHSCREENVIEW = 34;

  /**
   * The initial capacity of 34 equals the number of entries put below. Adding a layout needs a new
   * constant, a new put here and a new case in getDataBinder(). A layout left out of the table gets null back,
   * never an exception.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Keys are this module's R.layout IDs, and each put pairs one of them with its local constant.
    // A repeated key would silently overwrite the earlier pairing, so each resource ID is put
    // once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unified, LAYOUT_ADUNIFIED);
    // The mitarel_ layouts are paired with the BGLINK constants; when tracing a layout, follow the
    // put here, not the constant's name, to find its switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mitarel_login_layout, LAYOUT_BGLINKLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mitarel_profile_layout, LAYOUT_BGLINKPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mitarel_profile_layout_big, LAYOUT_BGLINKPROFILELAYOUTBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mitarel_small_ad_details_contact_layout, LAYOUT_BGLINKSMALLADDETAILSCONTACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_contact_view, LAYOUT_BUSINESSCONTACTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_details_collapsing_layout, LAYOUT_BUSINESSDETAILSCOLLAPSINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_details_layout, LAYOUT_BUSINESSDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.businesses_layout, LAYOUT_BUSINESSESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_info_contents, LAYOUT_CUSTOMINFOCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_info_window, LAYOUT_CUSTOMINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_viewpager_layout, LAYOUT_DETAILSVIEWPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_categories_view, LAYOUT_HOMECATEGORIESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_layout, LAYOUT_HOMEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout, LAYOUT_HOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout_one_btn, LAYOUT_LOADINGLAYOUTONEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout_two_btns, LAYOUT_LOADINGLAYOUTTWOBTNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_view_layout, LAYOUT_MAPVIEWLAYOUT);
    // A single entry is enough here, although the switch accepts two tags for this layout, because
    // the key is the resource ID and not the folder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metric_settings_layout, LAYOUT_METRICSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_small_ads_layout, LAYOUT_NEWSMALLADSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_article_category_layout_item, LAYOUT_NEWSARTICLECATEGORYLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_article_details_layout, LAYOUT_NEWSARTICLEDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_article_hero_layout_item, LAYOUT_NEWSARTICLEHEROLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_article_layout_item, LAYOUT_NEWSARTICLELAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_articles_fragment, LAYOUT_NEWSARTICLESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.respond_small_ad_email_layout, LAYOUT_RESPONDSMALLADEMAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_ad_confirmation_item, LAYOUT_SMALLADCONFIRMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_ads_add_new_layout, LAYOUT_SMALLADSADDNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_ads_confirmation_items_layout, LAYOUT_SMALLADSCONFIRMATIONITEMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_ads_confirmation_layout, LAYOUT_SMALLADSCONFIRMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_ads_layout, LAYOUT_SMALLADSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_ads_viewpager_layout, LAYOUT_SMALLADSVIEWPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen_view, LAYOUT_SPLASHSCREENVIEW);
  }

  /**
   * Builds a fresh list on every call, sized 2 for its two entries. The androidx base-adapters
   * mapper and the angdimnetwork module's mapper are listed so the runtime can ask them about
   * layout IDs for which this class returns null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvivex.angdimnetwork.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a new binding on the given view for a known layout, passing bindingComponent through.
   * For example, R.layout.home_layout looks up 15, the tag must be exactly "layout/home_layout_0",
   * and a HomeFragmentBindingImpl is returned. The tag "layout/home_layout_1" throws
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The lookup comes before the view is touched, so for a layout outside this module the tag is
    // never read and the view is not dereferenced.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each tag is compared with String.equals on a literal, so a tag that is not a String never
      // matches and reaches that case's IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with a plain RuntimeException, before
        // any case runs, rather than with the per-case IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // There are 34 cases, one per constant, and each either returns or throws. A known layout
      // therefore never falls out of the switch to the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_ADUNIFIED: {
          // Both the "layout/" folder prefix and the "_0" suffix are part of the match; the
          // literal must equal the root view's tag exactly, character for character.
          if ("layout/ad_unified_0".equals(tag)) {
            return new NewsArticleAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ad_unified is invalid. Received: " + tag);
        }
        // Renaming a layout file means updating this tag literal, the error message and the
        // matching TAG_LAYOUT_ID_LOOKUP key together, or lookups in one direction stop matching.
        case  LAYOUT_BGLINKLOGINLAYOUT: {
          if ("layout/mitarel_login_layout_0".equals(tag)) {
            return new MitaRelLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mitarel_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BGLINKPROFILELAYOUT: {
          if ("layout/mitarel_profile_layout_0".equals(tag)) {
            return new ProfileContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mitarel_profile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BGLINKPROFILELAYOUTBIG: {
          if ("layout/mitarel_profile_layout_big_0".equals(tag)) {
            return new ProfileLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mitarel_profile_layout_big is invalid. Received: " + tag);
        }
        case  LAYOUT_BGLINKSMALLADDETAILSCONTACTLAYOUT: {
          if ("layout/mitarel_small_ad_details_contact_layout_0".equals(tag)) {
            return new DetailTalvaTecBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mitarel_small_ad_details_contact_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCONTACTVIEW: {
          if ("layout/business_contact_view_0".equals(tag)) {
            return new BusinessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for business_contact_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSDETAILSCOLLAPSINGLAYOUT: {
          if ("layout/business_details_collapsing_layout_0".equals(tag)) {
            return new BusinessDetailsCollapsingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for business_details_collapsing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSDETAILSLAYOUT: {
          if ("layout/business_details_layout_0".equals(tag)) {
            return new BusinessDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for business_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSESLAYOUT: {
          if ("layout/businesses_layout_0".equals(tag)) {
            return new BusinessFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for businesses_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMINFOCONTENTS: {
          if ("layout/custom_info_contents_0".equals(tag)) {
            return new AdItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_info_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMINFOWINDOW: {
          if ("layout/custom_info_window_0".equals(tag)) {
            return new AvatarItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_info_window is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSVIEWPAGERLAYOUT: {
          if ("layout/details_viewpager_layout_0".equals(tag)) {
            return new AdPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for details_viewpager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECATEGORIESVIEW: {
          if ("layout/home_categories_view_0".equals(tag)) {
            return new HomeCategoriesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_categories_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMLAYOUT: {
          if ("layout/home_item_layout_0".equals(tag)) {
            return new CategoryCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUT: {
          if ("layout/home_layout_0".equals(tag)) {
            return new HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoginProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUTONEBTN: {
          if ("layout/loading_layout_one_btn_0".equals(tag)) {
            return new LoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout_one_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUTTWOBTNS: {
          if ("layout/loading_layout_two_btns_0".equals(tag)) {
            return new LoadingTwoButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout_two_btns is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPVIEWLAYOUT: {
          if ("layout/map_view_layout_0".equals(tag)) {
            return new MapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for map_view_layout is invalid. Received: " + tag);
        }
        // The tag tells which resource folder was inflated; only layout/ ships this layout, and
        // either variant binds with PreferenceBinding.
        case  LAYOUT_METRICSETTINGSLAYOUT: {
          // The two ifs are independent equality tests, so their order does not change which tag
          // succeeds. A tag from any other folder falls to the throw below.
          if ("layout-v24/metric_settings_layout_0".equals(tag)) {
            return new PreferenceBinding(bindingComponent, view);
          }
          if ("layout/metric_settings_layout_0".equals(tag)) {
            return new PreferenceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for metric_settings_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSMALLADSLAYOUT: {
          if ("layout/new_small_ads_layout_0".equals(tag)) {
            return new SubmitNewAdFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_small_ads_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLECATEGORYLAYOUTITEM: {
          if ("layout/news_article_category_layout_item_0".equals(tag)) {
            return new NewsArticleCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_article_category_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLEDETAILSLAYOUT: {
          if ("layout/news_article_details_layout_0".equals(tag)) {
            return new NewsArticleDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_article_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLEHEROLAYOUTITEM: {
          if ("layout/news_article_hero_layout_item_0".equals(tag)) {
            return new HeroArticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_article_hero_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLELAYOUTITEM: {
          if ("layout/news_article_layout_item_0".equals(tag)) {
            return new ArticleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_article_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLESFRAGMENT: {
          if ("layout/news_articles_fragment_0".equals(tag)) {
            return new NewsArticlesFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_articles_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESPONDSMALLADEMAILLAYOUT: {
          if ("layout/respond_small_ad_email_layout_0".equals(tag)) {
            return new RespondToTalvaTecEmailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for respond_small_ad_email_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SMALLADCONFIRMATIONITEM: {
          if ("layout/small_ad_confirmation_item_0".equals(tag)) {
            return new NameValueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for small_ad_confirmation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SMALLADSADDNEWLAYOUT: {
          if ("layout/small_ads_add_new_layout_0".equals(tag)) {
            return new SubmitNewAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for small_ads_add_new_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SMALLADSCONFIRMATIONITEMSLAYOUT: {
          if ("layout/small_ads_confirmation_items_layout_0".equals(tag)) {
            return new ConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for small_ads_confirmation_items_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SMALLADSCONFIRMATIONLAYOUT: {
          if ("layout/small_ads_confirmation_layout_0".equals(tag)) {
            return new TalvaTecDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for small_ads_confirmation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SMALLADSLAYOUT: {
          if ("layout/small_ads_layout_0".equals(tag)) {
            return new TalteRoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for small_ads_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SMALLADSVIEWPAGERLAYOUT: {
          if ("layout/small_ads_viewpager_layout_0".equals(tag)) {
            return new TalvaTecDetailPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for small_ads_viewpager_layout is invalid. Received: " + tag);
        }
        // For any new layout, add its case alongside these. Its constant must also be put in
        // INTERNAL_LAYOUT_ID_LOOKUP, because otherwise the lookup returns 0 and the case can never
        // run.
        case  LAYOUT_SPLASHSCREENVIEW: {
          if ("layout/splash_screen_view_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_screen_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the table, leaving the layout to the mappers
    // listed in collectDependencies.
    return null;
  }

  /**
   * Multi-root counterpart of getDataBinder(View), using the same table. It returns null for every layout, and its
   * only failure is a known layout whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read, so this path never throws, even
    // for a known layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-for-absent lookup as the single-view overload, so a layout outside this
    // module skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the views after it are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both a layout outside this module and a known layout with a tagged first view end here.
    return null;
  }

  /**
   * Holds 35 entries, one more than the layout table, because metric_settings_layout has two tag
   * keys. With HashMap's default 0.75 load factor, a capacity of 35 rounds up to 64 buckets with a
   * resize threshold of 48, so filling the map never rehashes.
   */
  private static final HashMap<String, Integer> TAG_LAYOUT_ID_LOOKUP = new HashMap<String, Integer>(35);

  static {
    // Keys are the exact tag strings that getDataBinder compares against, and values are R.layout
    // IDs, so this map runs the reverse of getDataBinder's tag check.
    TAG_LAYOUT_ID_LOOKUP.put("layout/ad_unified_0", R.layout.ad_unified);
    TAG_LAYOUT_ID_LOOKUP.put("layout/mitarel_login_layout_0", R.layout.mitarel_login_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/mitarel_profile_layout_0", R.layout.mitarel_profile_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/mitarel_profile_layout_big_0", R.layout.mitarel_profile_layout_big);
    TAG_LAYOUT_ID_LOOKUP.put("layout/mitarel_small_ad_details_contact_layout_0", R.layout.mitarel_small_ad_details_contact_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/business_contact_view_0", R.layout.business_contact_view);
    TAG_LAYOUT_ID_LOOKUP.put("layout/business_details_collapsing_layout_0", R.layout.business_details_collapsing_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/business_details_layout_0", R.layout.business_details_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/businesses_layout_0", R.layout.businesses_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/custom_info_contents_0", R.layout.custom_info_contents);
    TAG_LAYOUT_ID_LOOKUP.put("layout/custom_info_window_0", R.layout.custom_info_window);
    TAG_LAYOUT_ID_LOOKUP.put("layout/details_viewpager_layout_0", R.layout.details_viewpager_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/home_categories_view_0", R.layout.home_categories_view);
    TAG_LAYOUT_ID_LOOKUP.put("layout/home_item_layout_0", R.layout.home_item_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/home_layout_0", R.layout.home_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/loading_layout_0", R.layout.loading_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/loading_layout_one_btn_0", R.layout.loading_layout_one_btn);
    TAG_LAYOUT_ID_LOOKUP.put("layout/loading_layout_two_btns_0", R.layout.loading_layout_two_btns);
    TAG_LAYOUT_ID_LOOKUP.put("layout/map_view_layout_0", R.layout.map_view_layout);
    // Two keys map to one value: both folder variants of the tag resolve to the same resource ID,
    // so getLayoutId cannot tell them apart.
    TAG_LAYOUT_ID_LOOKUP.put("layout-v24/metric_settings_layout_0", R.layout.metric_settings_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/metric_settings_layout_0", R.layout.metric_settings_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/new_small_ads_layout_0", R.layout.new_small_ads_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/news_article_category_layout_item_0", R.layout.news_article_category_layout_item);
    TAG_LAYOUT_ID_LOOKUP.put("layout/news_article_details_layout_0", R.layout.news_article_details_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/news_article_hero_layout_item_0", R.layout.news_article_hero_layout_item);
    TAG_LAYOUT_ID_LOOKUP.put("layout/news_article_layout_item_0", R.layout.news_article_layout_item);
    TAG_LAYOUT_ID_LOOKUP.put("layout/news_articles_fragment_0", R.layout.news_articles_fragment);
    TAG_LAYOUT_ID_LOOKUP.put("layout/respond_small_ad_email_layout_0", R.layout.respond_small_ad_email_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/small_ad_confirmation_item_0", R.layout.small_ad_confirmation_item);
    TAG_LAYOUT_ID_LOOKUP.put("layout/small_ads_add_new_layout_0", R.layout.small_ads_add_new_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/small_ads_confirmation_items_layout_0", R.layout.small_ads_confirmation_items_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/small_ads_confirmation_layout_0", R.layout.small_ads_confirmation_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/small_ads_layout_0", R.layout.small_ads_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/small_ads_viewpager_layout_0", R.layout.small_ads_viewpager_layout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/splash_screen_view_0", R.layout.splash_screen_view);
  }

  /**
   * Returns 0 for a null or unknown tag, the same "none" value that the SparseIntArray gives for
   * an absent key. For example, "layout/splash_screen_view_0" returns R.layout.splash_screen_view,
   * while "layout/splash_screen_view_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TAG_LAYOUT_ID_LOOKUP.get(tag);
    // The Integer is unboxed only after the null test, so an absent key yields 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ignores localId and returns null whatever value it is given.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No BR names are kept here.
    return null;
  }
}
