/*
 * Reports news category expand and collapse events to analytics. Both callbacks act only when the
 * group is a NewsArticleCategory. They build the same attributes (an event marker, the category's
 * article id and its title) and log them under the simple name of the NewsArticlesFragment class,
 * together with the metropolitan city.
 */
package app.news.articles;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticleCategory;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticlesFragment;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import app.analytics.AnalyticsTracker;
import app.ui.Utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

@SuppressWarnings("ALL")
public final class NewsCategoryExpandListener implements com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener {

    @Override
    public void onGroupCollapsed(ExpandableGroup<?> group) {
        // A null group, or a group of another ExpandableGroup type, gives null here, and nothing
        // is logged.
        final NewsArticleCategory category = (NewsArticleCategory) (!(group instanceof NewsArticleCategory) ? null : group);
        if (category != null) {
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("onGroupCollapsed", "onGroupCollapsed");
            attributes.put("mNewsArticleId", category.getArticleId());
            // Reaching here means group passed the instanceof test, so it is non-null and this
            // check always passes.
            Intrinsics.checkNotNullExpressionValue(group, "group");
            String title = ((NewsArticleCategory) group).getTitle();
            // A null title throws here, before anything is logged.
            Intrinsics.checkNotNullExpressionValue(title, "group.title");
            attributes.put("title", title);
            // Both callbacks use this class name as the event name, so the first attribute is what
            // tells a collapse from an expand.
            AnalyticsTracker.logEvent(Reflection.getOrCreateKotlinClass(NewsArticlesFragment.class).getSimpleName(), attributes, Utils.getMetropolitanCity());
        }
    }

    public NewsCategoryExpandListener() {
    }

    @Override
    public void onGroupExpanded(ExpandableGroup<?> group) {
        final NewsArticleCategory category = (NewsArticleCategory) (!(group instanceof NewsArticleCategory) ? null : group);
        if (category != null) {
            HashMap<String, Object> attributes = new HashMap<>();
            // Only this marker entry differs from the collapse event.
            attributes.put("onGroupExpanded", "onGroupExpanded");
            attributes.put("mNewsArticleId", category.getArticleId());
            Intrinsics.checkNotNullExpressionValue(group, "group");
            String title = ((NewsArticleCategory) group).getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "group.title");
            attributes.put("title", title);
            AnalyticsTracker.logEvent(Reflection.getOrCreateKotlinClass(NewsArticlesFragment.class).getSimpleName(),attributes, Utils.getMetropolitanCity());
        }
    }
}
