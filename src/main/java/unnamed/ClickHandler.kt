/*
 * Turns a click on a contact view into navigation: the view's Int tag indexes the owner adapter's
 * contacts, and that entry navigates from the view's Activity.
 */
package unnamed

import android.app.Activity
import android.view.View
import app.business.contacts.BusinessContactFragment.ContactAdapter
import app.taltero.TalteRoNavigator

class ClickHandler(val kind: Int, owner: Any) : View.OnClickListener
{
  val owner: Any

  init
  {
    this.owner = owner
  }

  override fun onClick(view: View)
  {
    // Kinds 0, 1 and 2 behave alike; any other kind throws NullPointerException.
    when (kind)
    {
      0 ->
      {
        var tag: Any? = view.tag
        // A null or non-Int tag makes the click do nothing.
        if (tag is Int)
        {
          val groupPosition = tag
          // The tag must index within contacts, and owner must be a ContactAdapter.
          var taging: TalteRoNavigator = (owner as ContactAdapter).contacts[groupPosition]
          taging.navigate(view.context as Activity)
        }
      }
      1 ->
      {
        var tag: Any? = view.tag
        if (tag is Int)
        {
          val groupPosition = tag
          var tagging: TalteRoNavigator = (owner as ContactAdapter).contacts[groupPosition]
          tagging.navigate(view.context as Activity)
        }
      }
      2 -> {
        var tag: Any? = view.tag
        if (tag is Int)
        {
          val groupPosition = tag
          var taggingg: TalteRoNavigator = (owner as ContactAdapter).contacts[groupPosition]
          taggingg.navigate(view.context as Activity)
        }
      }
      else -> throw NullPointerException()
    }
  }
}
