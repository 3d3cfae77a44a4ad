/*
 * Wraps an activity's content in a MenuDrawer and fills a RecyclerView in the drawer's menu with
 * title and navigation rows. onCreate attaches the drawer, places the content and menu layouts,
 * then builds the list from createMenuItems and fills the account header. onPostCreate sets up the
 * drawer indicator and touch handling once the action bar exists. Subclasses supply
 * onProfileClicked and may override contentLayout, createMenuItems and homeButtonTogglesDrawer.
 * Every header click closes the drawer first and runs onProfileClicked after a delay through
 * closeDrawerThen, and the header is refilled whenever the drawer reports state 4.
 */
package app.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.radio.widgets.BaseActivity
import app.ui.Utils
import app.ui.drawer.items.DrawerItem
import app.ui.drawer.items.NavItem
import app.ui.drawer.items.TitleHolder
import com.pelvivex.angdimnetwork.ui.drawer.DrawerActivityViewModel
import com.pelvivex.bgvoice.android.mitarel.R
import net.simonvt.menudrawer.MenuDrawer

abstract class DrawerBaseActivity : BaseActivity<DrawerActivityViewModel>() {

    /**
     * The menu drawer containing the menu and the displayed content.
     */
    @JvmField var drawer: MenuDrawer? = null
    /**
     * A RecyclerView containing the items contained in the drawer.
     */
    var itemsList: RecyclerView? = null


    /**
     * Returns true if the home button should toggle the drawer, and false if it should
     * navigate back instead
     */
    open fun homeButtonTogglesDrawer(): Boolean {
        // With the default false, the home button in onOptionsItemSelected calls onBackPressed
        // instead of toggling the drawer.
        return false
    }

    /**
     * Returns a list of items to be displayed in the drawer contents.
     */
    open fun createMenuItems(): List<Any> {
        // The default list holds a single title row. MenuAdapter copies whatever list is returned,
        // so later changes to that list do not reach the drawer.
        val items = ArrayList<Any>()
        items.add(TitleHolder("Settings"))
        return items
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call allows attach to return null; then apply is skipped, drawer stays null and
        // the layout falls back to plain setContentView below.
        drawer = MenuDrawer.attach(this)?.apply {
            setOnDrawerStateChangeListener(object : MenuDrawer.OnDrawerStateChangeListener {
                override fun onDrawerSlide(f: Float, position: Int) {

                }

                override fun onDrawerStateChange(oldState: Int, newState: Int) {
                    // The header's name and picture are read again each time the drawer's new
                    // state is 4.
                    if (newState == 4) {
                        updateAccountHeader()
                    }
                }

            })
        }
        // Both branches do the same thing: with a drawer, the content and the menu-with-header
        // layout go into it; without one, the content becomes the activity's view directly.
        if (intent != null && intent.hasExtra("transition_data")) {
            if (drawer == null) {
                setContentView(contentLayout)
            } else {
                drawer?.setContentView(contentLayout)
                drawer?.setMenuView(R.layout.pelvivex_drawer_menu_with_header)
            }
        } else {
            if (drawer == null) {
                setContentView(contentLayout)
            } else {
                drawer?.setContentView(contentLayout)
                drawer?.setMenuView(R.layout.pelvivex_drawer_menu_with_header)
            }
        }


        // findViewById searches the whole window, including the drawer's menu view. When nothing
        // is found, no items are built and the header is not filled here.
        itemsList = findViewById(R.id.drawer_items_list)

        if (itemsList != null) {
            val items: List<Any> = createMenuItems()
            itemsList?.layoutManager = LinearLayoutManager(this,
                    RecyclerView.VERTICAL, false)
            itemsList?.adapter = MenuAdapter(this, items)
            // The first fill of the header happens only when the list view exists.
            updateAccountHeader()
        }
    }

    fun updateAccountHeader() {
        val headerUserName = findViewById<TextView>(R.id.drawer_account_header_name)
        // takeIf turns an empty user name into null, so the TextView ends up with no text rather
        // than an empty string from the profile.
        headerUserName.text = Utils.instance.getProfile()?.profile?.userName?.takeIf { it.isNotEmpty() }
        headerUserName.setOnClickListener { closeDrawerThen { onProfileClicked() } }
        // The profile picture URL is preferred and the avatar is the fallback; when both are null
        // or empty, Glide is given null.
        val profilePicUrl =
                (Utils.instance.getProfile()?.profile?.profilePicUrl?.takeIf { !it.isNullOrEmpty() }
                        ?: Utils.instance.getProfile()?.profile?.avatar?.takeIf { !it.isNullOrEmpty() })

        val headerProfileImage = findViewById<ImageView>(R.id.drawer_account_header_current)
        // Glide.with(this) ties the image request to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(profilePicUrl).into(headerProfileImage)
        headerProfileImage.setOnClickListener { closeDrawerThen { onProfileClicked() } }

        val fakeHeader = findViewById<View>(R.id.bg_link_profile)
        // Click listeners already run on the UI thread, so runOnUiThread executes the block right
        // away.
        fakeHeader.setOnClickListener {
            runOnUiThread {
                closeDrawerThen { onProfileClicked() }
            }
        }

        val actualHeader = findViewById<View>(R.id.drawer_account_header)
        actualHeader.setOnClickListener {
            runOnUiThread {
                closeDrawerThen { onProfileClicked() }
            }
        }

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // This runs after onCreate, when the action bar is available for
        // setDisplayHomeAsUpEnabled, which shows the home button handled in onOptionsItemSelected.
        drawer?.let { drawer ->
            drawer.setTouchMode(1)
            drawer.setSlideDrawable(R.drawable.ic_drawer)
            drawer.setDrawerIndicatorEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Move events over a SeekBar are claimed for that view, so dragging the bar moves its
            // thumb instead of sliding the drawer.
            drawer.setOnInterceptMoveEventListener { v, dx, x, y -> v is SeekBar }
        }
    }

    /**
     * The content layout for the activity. Useful when inheriting activities override
     * default content view
     */
    open val contentLayout: Int
        get() = R.layout.activity_main


    /**
     * Runs only after the drawer has started closing, through closeDrawerThen, from any of the
     * four header views.
     */
    abstract fun onProfileClicked()
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The drawer branch applies only when homeButtonTogglesDrawer() is true and a drawer
                // exists. Every other case goes back, and the item is always consumed.
                if (homeButtonTogglesDrawer() && drawer != null) {
                    drawer?.let { drawer ->
                        drawer.toggleMenu(true)
                        true
                    } ?: run {
                        onBackPressed()
                        return true
                    }
                } else {
                    onBackPressed()
                    return true
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Unlike the activity's version, the items list here is mutable. TitleHolder and NavItem rows
     * are bound, while any other object gets the item layout and is left unbound.
     */
    class MenuAdapter constructor(@JvmField val activity: DrawerBaseActivity, items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items: MutableList<Any> = ArrayList(items)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates MenuViewHolder instances.
            val menuViewHolder = holder as MenuViewHolder


            val o = items[position]
            when (o) {
                is TitleHolder -> {
                    // This cast depends on the root view of menu_row_category being a TextView.
                    val title = menuViewHolder.itemView as TextView
                    title.text = o.title
                }
                is NavItem -> {
                    val view = holder.itemView as TextView
                    view.text = o.title
                    // A position of -1 clears all compound drawables. Any other value is used as
                    // the resource id of the start drawable, so a value of 0 also shows none.
                    if (o.position == -1)
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                                0, 0, 0)
                    else view.setCompoundDrawablesRelativeWithIntrinsicBounds(o.position, 0,
                            0, 0)
                    // Only DrawerItem rows get a click listener, built from this adapter and the
                    // item.
                    if (o is DrawerItem) {
                        holder.itemView.setOnClickListener(DrawerItemClickListener(this, o))
                    }
                }
            }

            // Stores the adapter position on the row under the mdActiveViewPosition id.
            menuViewHolder.itemView.setTag(R.id.mdActiveViewPosition, position)
        }

        override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflatedView: View
            // View type 1 comes from TitleHolder rows; types 2 and anything else inflate the item
            // row.
            inflatedView = when (viewType) {
                1 -> {//title
                    LayoutInflater.from(container.context)
                            .inflate(R.layout.menu_row_category, container, false)
                }
                else -> {//item
                    LayoutInflater.from(container.context)
                            .inflate(R.layout.menu_row_item, container, false)
                }
            }
            return MenuViewHolder(inflatedView)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * For example, [TitleHolder, NavItem] yields types 1 and 2; an unknown object gets the
         * default type from super and is inflated as an item row.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                this.items[position] is TitleHolder ->
                    1

                this.items[position] is NavItem ->
                    2

                else -> super.getItemViewType(position)
            }
        }

    }

    /**
     * Empty hook that subclasses can override.
     */
    open fun onActiveViewChanged(v: View) {

    }

    open fun closeDrawerThen(executeLogin: () -> Unit) {
        // The action is posted before closeMenu(true) and runs about 400 ms later. With no drawer, nothing
        // is posted and the action never runs.
        drawer?.postDelayed(InvokeRunnable(executeLogin), 400)
        drawer?.closeMenu(true)
    }


    /**
     * Adapts a Kotlin lambda to Runnable so closeDrawerThen can pass it to postDelayed.
     */
    class InvokeRunnable(private val action: () -> Unit) : Runnable {
        override fun run() {
            action()
        }
    }

    companion object {
        const val NO_INDEX = 0
    }
}
