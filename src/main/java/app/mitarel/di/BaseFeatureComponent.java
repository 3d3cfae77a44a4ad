package app.mitarel.di;

import app.media.FragmentInjector;
import app.splash.ui.SplashFragmentInjector;
import app.splash.inject.SplashInjector;
import app.business.ui.BusinessFragmentInjector;
import app.business.contacts.BusinessDetailsInjector;
import app.mitarel.home.binding.HomeFragmentInjector;
import app.map.fragment.MapFragmentInjector;
import app.news.articles.NewsArticlesFragmentInjector;
import app.newsarticles.details.NewsArticleDetailsInjector;
import app.taltero.TalteRoFragmentInjector;
import app.ads.detail.viewpager.ActivityInjector;
import app.ads.detail.viewpager.DetailTalvaTecFragmentInjector;
import app.ads.detail.viewpager.TalvaTecEmailFragmentInjector;
import app.ads.detail.viewpager.RespondToTalvaTecEmailFragmentInjector;
import app.talvatec.newad.SubmitNewAdInjector;

/**
 * Компонент, объединяющий интерфейсы внедрения для фрагментов.
 */
abstract public class BaseFeatureComponent implements SplashFragmentInjector, SplashInjector, FragmentInjector, BusinessFragmentInjector, BusinessDetailsInjector, HomeFragmentInjector, MapFragmentInjector, NewsArticlesFragmentInjector, NewsArticleDetailsInjector, TalteRoFragmentInjector, ActivityInjector, DetailTalvaTecFragmentInjector, TalvaTecEmailFragmentInjector, RespondToTalvaTecEmailFragmentInjector, SubmitNewAdInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
