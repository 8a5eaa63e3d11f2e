/*
 * Binds the views of the fragment_register_supplier layout to typed final fields: four text
 * inputs, six image views, three LinearLayout containers, a MaterialProgressBar, several TextViews
 * and the app bar pieces. Each inflate overload builds the tree from that layout and passes it to
 * bind. bind looks up twenty-five child views by id in a fixed order and throws
 * NullPointerException naming the first one not found. Otherwise it passes them, with the
 * CoordinatorLayout root, to the private constructor. An instance keeps only these references and
 * nothing is looked up again after bind returns, so a view replaced later in the tree is not
 * reflected in the fields.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentRegisterSupplierBinding implements ViewBinding {

    /**
     * Holds the view passed to bind after casting it to CoordinatorLayout, and getRoot returns it
     * unchanged. The layout's top element therefore has to be a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final EditText editTextAddress;

    public final EditText editTextContact;

    public final EditText editTextIntroduce;

    public final EditText editTextName;

    public final ImageView imageViewAddressEditTip;

    public final ImageView imageViewBg;

    public final ImageView imageViewCover;

    public final ImageView imageViewDelete;

    public final ImageView imageViewMap;

    public final ImageView imageViewPickCover;

    public final LinearLayout linearLayoutAddress;

    public final LinearLayout linearLayoutCover;

    public final LinearLayout linearLayoutNote;

    /**
     * Its type comes from the MaterialProgressBar library, so the view under this id in the layout
     * has to be that class or bind fails with ClassCastException.
     */
    public final MaterialProgressBar processBar;

    public final TextView textViewAddress;

    public final TextView textViewAddressTitle;

    public final TextView textViewContact;

    public final TextView textViewName;

    public final TextView textViewNote;

    public final TextView textViewNoteOne;

    public final TextView textViewNoteReadme;

    public final TextView textViewOk;

    public final TextView textViewSelectTitle;

    public final MaterialToolbar topAppbar;

    /**
     * Private so that instances come only from bind, after every argument has been checked
     * non-null. The twenty-six parameters are positional and many share a type, so the order in
     * the call inside bind has to match this list exactly. Swapping two EditText or TextView
     * arguments compiles yet leaves fields pointing at the wrong views.
     */
    private FragmentRegisterSupplierBinding(CoordinatorLayout rootView,
                                            AppBarLayout appBarLayout,
                                            EditText editTextAddress,
                                            EditText editTextContact,
                                            EditText editTextIntroduce,
                                            EditText editTextName,
                                            ImageView imageViewAddressEditTip,
                                            ImageView imageViewBg,
                                            ImageView imageViewCover,
                                            ImageView imageViewDelete,
                                            ImageView imageViewMap,
                                            ImageView imageViewPickCover,
                                            LinearLayout linearLayoutAddress,
                                            LinearLayout linearLayoutCover,
                                            LinearLayout linearLayoutNote,
                                            MaterialProgressBar processBar,
                                            TextView textViewAddress,
                                            TextView textViewAddressTitle,
                                            TextView textViewContact, TextView textViewName,
                                            TextView textViewNote, TextView textViewNoteOne,
                                            TextView textViewNoteReadme, TextView textViewOk,
                                            TextView textViewSelectTitle,
                                            MaterialToolbar topAppbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.editTextAddress = editTextAddress;
        this.editTextContact = editTextContact;
        this.editTextIntroduce = editTextIntroduce;
        this.editTextName = editTextName;
        this.imageViewAddressEditTip = imageViewAddressEditTip;
        this.imageViewBg = imageViewBg;
        this.imageViewCover = imageViewCover;
        this.imageViewDelete = imageViewDelete;
        this.imageViewMap = imageViewMap;
        this.imageViewPickCover = imageViewPickCover;
        this.linearLayoutAddress = linearLayoutAddress;
        this.linearLayoutCover = linearLayoutCover;
        this.linearLayoutNote = linearLayoutNote;
        this.processBar = processBar;
        this.textViewAddress = textViewAddress;
        this.textViewAddressTitle = textViewAddressTitle;
        this.textViewContact = textViewContact;
        this.textViewName = textViewName;
        this.textViewNote = textViewNote;
        this.textViewNoteOne = textViewNoteOne;
        this.textViewNoteReadme = textViewNoteReadme;
        this.textViewOk = textViewOk;
        this.textViewSelectTitle = textViewSelectTitle;
        this.topAppbar = topAppbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterSupplierBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree stays detached and its root's layout parameters are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterSupplierBinding inflate(@NonNull LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's root, which bind
        // expects, rather than parent; parent only supplies layout parameters here. Attaching
        // happens on the next lines, and passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.fragment_register_supplier, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentRegisterSupplierBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a null result breaks out of the labeled
        // block it still holds the id of the missing view. Checks run top to bottom and stop at
        // the first miss: if editTextName and textViewOk were both absent, the exception would
        // name editTextName only.
        int id;
        missingId:
        {
            id = R.id.appBarLayout;
            // findChildViewById's result is cast to the declared local type, so a view of an
            // unexpected class under this id throws ClassCastException at this assignment instead
            // of reaching the null check.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) break missingId;

            id = R.id.editTextAddress;
            EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
            if (editTextAddress == null) break missingId;

            id = R.id.editTextContact;
            EditText editTextContact = ViewBindings.findChildViewById(rootView, id);
            if (editTextContact == null) break missingId;

            id = R.id.editTextIntroduce;
            EditText editTextIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (editTextIntroduce == null) break missingId;

            id = R.id.editTextName;
            EditText editTextName = ViewBindings.findChildViewById(rootView, id);
            if (editTextName == null) break missingId;

            id = R.id.imageViewAddressEditTip;
            ImageView imageViewAddressEditTip = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAddressEditTip == null) break missingId;

            id = R.id.imageViewBg;
            ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBg == null) break missingId;

            id = R.id.imageViewCover;
            ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCover == null) break missingId;

            id = R.id.imageViewDelete;
            ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDelete == null) break missingId;

            id = R.id.imageViewMap;
            ImageView imageViewMap = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMap == null) break missingId;

            id = R.id.imageViewPickCover;
            ImageView imageViewPickCover = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPickCover == null) break missingId;

            id = R.id.linearLayoutAddress;
            LinearLayout linearLayoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutAddress == null) break missingId;

            id = R.id.linearLayoutCover;
            LinearLayout linearLayoutCover = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCover == null) break missingId;

            id = R.id.linearLayoutNote;
            LinearLayout linearLayoutNote = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutNote == null) break missingId;

            id = R.id.processBar;
            MaterialProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
            if (processBar == null) break missingId;

            id = R.id.textViewAddress;
            TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddress == null) break missingId;

            id = R.id.textViewAddressTitle;
            TextView textViewAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddressTitle == null) break missingId;

            id = R.id.textViewContact;
            TextView textViewContact = ViewBindings.findChildViewById(rootView, id);
            if (textViewContact == null) break missingId;

            id = R.id.textViewName;
            TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) break missingId;

            id = R.id.textViewNote;
            TextView textViewNote = ViewBindings.findChildViewById(rootView, id);
            if (textViewNote == null) break missingId;

            id = R.id.textViewNoteOne;
            TextView textViewNoteOne = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoteOne == null) break missingId;

            id = R.id.textViewNoteReadme;
            TextView textViewNoteReadme = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoteReadme == null) break missingId;

            id = R.id.textViewOk;
            TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
            if (textViewOk == null) break missingId;

            id = R.id.textViewSelectTitle;
            TextView textViewSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSelectTitle == null) break missingId;

            id = R.id.topAppbar;
            MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
            if (topAppbar == null) break missingId;

            // Runs only when all twenty-five lookups succeeded. Argument order follows the
            // constructor's parameter list, and the root cast throws ClassCastException when the
            // root is not a CoordinatorLayout.
            return new FragmentRegisterSupplierBinding((CoordinatorLayout) rootView, appBarLayout,
                    editTextAddress, editTextContact, editTextIntroduce, editTextName,
                    imageViewAddressEditTip, imageViewBg, imageViewCover, imageViewDelete,
                    imageViewMap, imageViewPickCover, linearLayoutAddress, linearLayoutCover,
                    linearLayoutNote, processBar, textViewAddress, textViewAddressTitle,
                    textViewContact, textViewName, textViewNote, textViewNoteOne, textViewNoteReadme,
                    textViewOk, textViewSelectTitle, topAppbar);
        }
        // Looks up the full resource name, in package:id/name form, so the message identifies the
        // view by name rather than by its integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type is thrown whichever view is missing; only the message text tells
        // the cases apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
