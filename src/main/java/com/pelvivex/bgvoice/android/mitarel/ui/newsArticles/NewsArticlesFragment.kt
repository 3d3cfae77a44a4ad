package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ArticleItemBinding
import app.databinding.NewsArticleAdBinding
import app.databinding.NewsArticleCategoryBinding
import app.databinding.NewsArticlesFragmentBinding
import app.news.articles.AdMobListener
import app.news.articles.BaseNewsArticlesFragment
import app.news.articles.NativeAdLoadedListener
import app.news.articles.NewsArticlesFragmentArgs
import app.news.articles.ScrollToPositionRunnable
import app.newsarticles.details.NewsArticleDetailsFragmentArgs
import app.ui.Utils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.BackPressResult
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel.NewsArticlesFragmentViewModel
import com.pelvivex.data.news_articles.HeadlinesData
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import kotlin.jvm.internal.Ref

/**
 * The news of a city: each category is a group of headlines that a tap opens or closes, followed by
 * a native ad row. A headline opens the article; back from it opens and scrolls to that headline.
 */
class NewsArticlesFragment : BaseNewsArticlesFragment<NewsArticlesFragmentViewModel>(),
    SwipeRefreshLayout.OnRefreshListener {

    /** The screen's binding; its list rebuilds [adapter] from each new list of categories. */
    lateinit var mBinding: NewsArticlesFragmentBinding

    private val viewModelHolder = viewModels<NewsArticlesFragmentViewModel>()
    override fun getViewModel(): NewsArticlesFragmentViewModel {
        return viewModelHolder.value
    }

    /** The list's current adapter; the binding replaces it whenever the list changes. */
    @JvmField
    var adapter: NewsArticlesAdapter? = null

    private var pendingToolbarAnimation = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.news_articles_fragment, container, false)
        mBinding.setViewModel(getViewModel())
        setHasOptionsMenu(true)

        val activity = activity as AppCompatActivity?
        activity?.setSupportActionBar(mBinding.mToolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar starts one action-bar height above its place and slides in from
        // onCreateOptionsMenu, on a fresh creation only.
        if (savedInstanceState == null) {
            mBinding.mToolbar.translationY =
                -Utils.instance.getDimenOffset(R.dimen.abc_action_bar_default_height_material).toFloat()
            pendingToolbarAnimation = true
        }

        mBinding.mSwipeRefresh.setOnRefreshListener(this)
        // The binding rebuilds the list only over an adapter of this type, so an empty one is set
        // first.
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        val emptyAdapter = NewsArticlesAdapter(emptyList())
        adapter = emptyAdapter
        mBinding.mRecyclerView.adapter = emptyAdapter

        mBinding.lifecycleOwner = viewLifecycleOwner
        loadBanner(mBinding.root, mBinding.mRootFrame, R.id.banner)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: NewsArticlesFragmentArgs by navArgs()
        mBinding.mEmptyImage.transitionName = args.categoryId
        mBinding.mEmptyImage.contentDescription = args.categoryName
        (activity as AppCompatActivity?)?.supportActionBar?.title = args.categoryName

        // The article screen hands back the headline it showed under "newsArticleId". The view
        // model's result from an earlier article is dropped first, so the list, which re-posts the
        // held result when it is rebuilt, cannot bring that one back over this one.
        getViewModel().mutableBackPressResult.value = null
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<BackPressResult>("newsArticleId")
            ?.observe(viewLifecycleOwner, Observer { getViewModel().mutableBackPressResult.value = it })
        getViewModel().backPressResult.observe(viewLifecycleOwner, BackPressResultListener(this))

        // The categories are fetched each time the view is created.
        getViewModel().fetchAllNewsArticles()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (pendingToolbarAnimation) {
            pendingToolbarAnimation = false
            val height = Utils.instance.getDimenOffset(R.dimen.abc_action_bar_default_height_material)
            view?.findViewById<Toolbar>(R.id.toolbar)?.let {
                it.translationY = -height.toFloat()
                it.animate().translationY(0f).setDuration(300L).startDelay = 300L
            }
        }
    }

    override fun onRefresh() {
        getViewModel().fetchAllNewsArticles()
    }

    override fun getPageName(): String {
        return "news_list"
    }

    /** Opens the article screen for a headline of the category with this id. */
    fun openArticle(headline: HeadlinesData, categoryId: String) {
        findNavController().navigate(
            R.id.news_article_details_dest,
            NewsArticleDetailsFragmentArgs(headline, categoryId).toBundle()
        )
    }

    /**
     * Categories with their headlines as children; a native-ad group is a row of its own that
     * loads an ad and has no children.
     */
    inner class NewsArticlesAdapter(groups: List<NewsArticleItem>) :
        ExpandableRecyclerViewAdapter<GroupViewHolder, ArticleViewHolder>(groups) {

        @JvmField
        val fragment: NewsArticlesFragment = this@NewsArticlesFragment

        override fun getItemViewType(position: Int): Int {
            return if (groupRowAt(position) is NativeAdsCategory) AD_VIEW_TYPE else super.getItemViewType(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == AD_VIEW_TYPE) {
                val binding = DataBindingUtil.inflate<NewsArticleAdBinding>(
                    LayoutInflater.from(parent.context), R.layout.ad_unified, parent, false)
                return NativeAdViewHolder(binding)
            }
            return super.onCreateViewHolder(parent, viewType)
        }

        override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            val binding = DataBindingUtil.inflate<NewsArticleCategoryBinding>(
                LayoutInflater.from(parent.context), R.layout.news_article_category_layout_item, parent, false)
            return CategoryViewHolder(binding)
        }

        override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
            val binding = DataBindingUtil.inflate<ArticleItemBinding>(
                LayoutInflater.from(parent.context), R.layout.news_article_layout_item, parent, false)
            return ArticleViewHolder(binding)
        }

        override fun onBindGroupViewHolder(holder: GroupViewHolder, flatPosition: Int, group: ExpandableGroup<*>?) {
            if (holder is CategoryViewHolder && group != null) {
                holder.binding.titleText.text =
                    holder.itemView.context.getString(R.string.news_article_headlines_count, group.title, group.itemCount)
            }
        }

        override fun onBindChildViewHolder(holder: ArticleViewHolder, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int) {
            val category = group as? NewsArticleItem ?: return
            val headline = category.items?.getOrNull(childIndex) ?: return
            holder.binding.titleView.text = headline.title
            // The site the article comes from, e.g. "news.example.com".
            holder.binding.subtitleView.text = headline.link?.let { Uri.parse(it).host }
            holder.itemView.setOnClickListener { openArticle(headline, category.getArticleId() ?: "") }
        }

        /** The group whose own row is at this flat position, or null for a headline row. */
        fun groupRowAt(flatPosition: Int): ExpandableGroup<*>? {
            var position = 0
            for (group in groups) {
                if (position == flatPosition) {
                    return group
                }
                position += 1 + if (isGroupExpanded(group)) group.itemCount else 0
                if (position > flatPosition) {
                    return null
                }
            }
            return null
        }

        /** The flat position of the row of the group at this index. */
        fun flatPositionOf(groupIndex: Int): Int {
            var position = 0
            for (index in 0 until groupIndex) {
                val group = groups[index]
                position += 1 + if (isGroupExpanded(group)) group.itemCount else 0
            }
            return position
        }
    }

    /** A category row; its title shows whether the headlines are open. */
    class CategoryViewHolder(val binding: NewsArticleCategoryBinding) : GroupViewHolder(binding.root) {
        override fun expand() {
            binding.titleText.isActivated = true
        }

        override fun collapse() {
            binding.titleText.isActivated = false
        }
    }

    /** A native-ad row: the ad is requested once, when the row is made, and shown when it loads. */
    class NativeAdViewHolder(val binding: NewsArticleAdBinding) : GroupViewHolder(binding.root) {
        init {
            AdLoader.Builder(binding.root.context, NATIVE_AD_UNIT_ID)
                .forNativeAd(NativeAdLoadedListener(binding))
                .withAdListener(AdMobListener(NATIVE_AD_UNIT_ID, binding))
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    /** A headline row. */
    class ArticleViewHolder(val binding: ArticleItemBinding) : ChildViewHolder(binding.root)

    /**
     * Opens the category of the headline the article screen handed back and scrolls to that
     * headline. From then on the list no longer opens the categories marked open by the server.
     */
    class BackPressResultListener(@JvmField val fragment: NewsArticlesFragment) : Observer<BackPressResult> {
        override fun onChanged(result: BackPressResult?) {
            val adapter = fragment.adapter ?: return
            if (result == null) {
                return
            }
            val groupIndex = adapter.groups.indexOfFirst {
                it is NewsArticleCategory && it.getArticleId() == result.newsArticleCategory
            }
            if (groupIndex < 0) {
                return
            }
            val headlines = adapter.groups[groupIndex].items ?: return
            val headlineIndex = Ref.IntRef()
            headlineIndex.element = headlines.indexOfFirst { (it as? HeadlinesData)?.guid == result.guid }
            if (headlineIndex.element < 0) {
                return
            }
            fragment.getViewModel().firstLoad = false
            val groupPosition = adapter.flatPositionOf(groupIndex)
            // The headline row is the group's row, plus one for that row, plus the headline index.
            fragment.activity?.runOnUiThread(
                ScrollToPositionRunnable(groupPosition, groupPosition, this, result, headlineIndex, 1)
            )
        }
    }

    companion object {
        /** The view type of native-ad rows, apart from the adapter's group and child types. */
        const val AD_VIEW_TYPE = 3

        const val NATIVE_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }
}
