/*
 * Connects a MyViewHolder of AllGroudMembersAdapter to the views in its row layout and later
 * releases them. ButterKnife.bind in the holder's constructor finds this class and runs its
 * constructor, which looks up four required views by id and stores them in the holder's fields.
 * unbind clears those same fields.
 */
package easeui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class AllGroudMembersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AllGroudMembersAdapter.MyViewHolder target;

  @UiThread
  public AllGroudMembersAdapter$MyViewHolder_ViewBinding(AllGroudMembersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is of another
    // class. The quoted string names the field in that error.
    target.viewUseravatar = Utils.findRequiredViewAsType(source, R.id.view_useravatar, "field 'viewUseravatar'", RoundImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtUserphone = Utils.findRequiredViewAsType(source, R.id.txt_userphone, "field 'txtUserphone'", TextView.class);
    target.rlayoutItem = Utils.findRequiredViewAsType(source, R.id.rlayout_item, "field 'rlayoutItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGroudMembersAdapter.MyViewHolder target = this.target;
    // unbind works only once. After the first call target is null, so a second call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewUseravatar = null;
    target.txtUsername = null;
    target.txtUserphone = null;
    target.rlayoutItem = null;
  }
}
