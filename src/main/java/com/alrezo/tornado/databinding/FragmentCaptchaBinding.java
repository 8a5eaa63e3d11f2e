/*
 * Gives typed access to the views of layout R.layout.fragment_captcha, so callers need no lookups
 * or casts of their own. Either inflate overload builds the view tree and passes it to bind. bind
 * finds forty required descendant views by id in a fixed order and throws on the first one absent.
 * Only after every lookup succeeds does it call the private constructor, which stores the root and
 * those views in final fields reachable from one instance, with getRoot returning the top view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.CheckBox;
import carbon.widget.EditText;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.ScrollView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

/**
 * The constructor is private, so instances exist only through bind. Every public field is
 * therefore non-null and never reassigned for the life of the object.
 */
public final class FragmentCaptchaBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires. It is the
     * very view passed to bind, not a descendant found by id.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as a carbon TextView although named as a button. The lookup in bind only checks
     * that the view with id button_login can be assigned to this type.
     */
    @NonNull
    public final TextView buttonLogin;

    @NonNull
    public final CheckBox checkBox;

    /**
     * The three EditText fields are carbon widgets, not the framework class. The layout elements
     * for edit_text_code, edit_text_password and edit_text_phone must be assignable to
     * carbon.widget.EditText.
     */
    @NonNull
    public final EditText editTextCode;

    @NonNull
    public final EditText editTextPassword;

    @NonNull
    public final EditText editTextPhone;

    @NonNull
    public final FrameLayout frameLayoutOneKey;

    @NonNull
    public final FrameLayout frameLayoutOther;

    @NonNull
    public final AppCompatImageView imageViewBg;

    /**
     * RoundImageView comes from the project's own view package. Moving or renaming that class
     * means updating both this field type and its lookup in bind.
     */
    @NonNull
    public final RoundImageView imageViewBindIcon;

    @NonNull
    public final AppCompatImageView imageViewCodeClear;

    /**
     * Carbon ImageView, while most other image fields here use AppCompatImageView. Each field's
     * declared class must match what the layout uses for that id.
     */
    @NonNull
    public final ImageView imageViewExit;

    @NonNull
    public final ImageView imageViewOneKey;

    @NonNull
    public final AppCompatImageView imageViewOtherType;

    @NonNull
    public final AppCompatImageView imageViewPasswordClear;

    @NonNull
    public final AppCompatImageView imageViewPhoneClear;

    @NonNull
    public final AppCompatImageView imageViewQq;

    @NonNull
    public final AppCompatImageView imageViewSee;

    @NonNull
    public final AppCompatImageView imageViewWx;

    @NonNull
    public final LinearLayout linearLayoutAgreement;

    @NonNull
    public final LinearLayout linearLayoutCheck;

    @NonNull
    public final LinearLayout linearLayoutCode;

    @NonNull
    public final LinearLayout linearLayoutContainer;

    @NonNull
    public final LinearLayout linearLayoutOneKey;

    @NonNull
    public final LinearLayout linearLayoutOther;

    @NonNull
    public final LinearLayout linearLayoutOtherTitle;

    @NonNull
    public final LinearLayout linearLayoutPassword;

    @NonNull
    public final LinearLayout linearLayoutQq;

    /**
     * Typed as a carbon RelativeLayout despite its name. Changing the layout element for
     * linear_layout_root to another class makes its lookup fail with ClassCastException.
     */
    @NonNull
    public final RelativeLayout linearLayoutRoot;

    @NonNull
    public final LinearLayout linearLayoutToolbar;

    @NonNull
    public final LinearLayout linearLayoutWx;

    /**
     * Framework ProgressBar rather than a carbon widget, unlike most views in this binding.
     */
    @NonNull
    public final ProgressBar processBar;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Space from androidx.legacy, not android.widget.Space. The layout element for spacer_one_key
     * must be assignable to this class.
     */
    @NonNull
    public final Space spacerOneKey;

    @NonNull
    public final TextView textViewAccountTitle;

    @NonNull
    public final TextView textViewBindName;

    @NonNull
    public final TextView textViewGetCode;

    @NonNull
    public final TextView textViewLoginSwitch;

    @NonNull
    public final TextView textViewLoginTip;

    @NonNull
    public final TextView textViewRegisterTip;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Only stores the views that bind already resolved; no lookup or check happens here. Several
     * parameters share a type, such as the three EditTexts or the many LinearLayouts. Passing two
     * of them in swapped order would compile and silently bind the wrong views.
     */
    private FragmentCaptchaBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonLogin,
            @NonNull CheckBox checkBox, @NonNull EditText editTextCode,
            @NonNull EditText editTextPassword, @NonNull EditText editTextPhone,
            @NonNull FrameLayout frameLayoutOneKey, @NonNull FrameLayout frameLayoutOther,
            @NonNull AppCompatImageView imageViewBg, @NonNull RoundImageView imageViewBindIcon,
            @NonNull AppCompatImageView imageViewCodeClear, @NonNull ImageView imageViewExit,
            @NonNull ImageView imageViewOneKey, @NonNull AppCompatImageView imageViewOtherType,
            @NonNull AppCompatImageView imageViewPasswordClear,
            @NonNull AppCompatImageView imageViewPhoneClear, @NonNull AppCompatImageView imageViewQq,
            @NonNull AppCompatImageView imageViewSee, @NonNull AppCompatImageView imageViewWx,
            @NonNull LinearLayout linearLayoutAgreement, @NonNull LinearLayout linearLayoutCheck,
            @NonNull LinearLayout linearLayoutCode, @NonNull LinearLayout linearLayoutContainer,
            @NonNull LinearLayout linearLayoutOneKey, @NonNull LinearLayout linearLayoutOther,
            @NonNull LinearLayout linearLayoutOtherTitle,
            @NonNull LinearLayout linearLayoutPassword, @NonNull LinearLayout linearLayoutQq,
            @NonNull RelativeLayout linearLayoutRoot, @NonNull LinearLayout linearLayoutToolbar,
            @NonNull LinearLayout linearLayoutWx, @NonNull ProgressBar processBar,
            @NonNull ScrollView scrollView, @NonNull Space spacerOneKey,
            @NonNull TextView textViewAccountTitle, @NonNull TextView textViewBindName,
            @NonNull TextView textViewGetCode, @NonNull TextView textViewLoginSwitch,
            @NonNull TextView textViewLoginTip, @NonNull TextView textViewRegisterTip,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.checkBox = checkBox;
        this.editTextCode = editTextCode;
        this.editTextPassword = editTextPassword;
        this.editTextPhone = editTextPhone;
        this.frameLayoutOneKey = frameLayoutOneKey;
        this.frameLayoutOther = frameLayoutOther;
        this.imageViewBg = imageViewBg;
        this.imageViewBindIcon = imageViewBindIcon;
        this.imageViewCodeClear = imageViewCodeClear;
        this.imageViewExit = imageViewExit;
        this.imageViewOneKey = imageViewOneKey;
        this.imageViewOtherType = imageViewOtherType;
        this.imageViewPasswordClear = imageViewPasswordClear;
        this.imageViewPhoneClear = imageViewPhoneClear;
        this.imageViewQq = imageViewQq;
        this.imageViewSee = imageViewSee;
        this.imageViewWx = imageViewWx;
        this.linearLayoutAgreement = linearLayoutAgreement;
        this.linearLayoutCheck = linearLayoutCheck;
        this.linearLayoutCode = linearLayoutCode;
        this.linearLayoutContainer = linearLayoutContainer;
        this.linearLayoutOneKey = linearLayoutOneKey;
        this.linearLayoutOther = linearLayoutOther;
        this.linearLayoutOtherTitle = linearLayoutOtherTitle;
        this.linearLayoutPassword = linearLayoutPassword;
        this.linearLayoutQq = linearLayoutQq;
        this.linearLayoutRoot = linearLayoutRoot;
        this.linearLayoutToolbar = linearLayoutToolbar;
        this.linearLayoutWx = linearLayoutWx;
        this.processBar = processBar;
        this.scrollView = scrollView;
        this.spacerOneKey = spacerOneKey;
        this.textViewAccountTitle = textViewAccountTitle;
        this.textViewBindName = textViewBindName;
        this.textViewGetCode = textViewGetCode;
        this.textViewLoginSwitch = textViewLoginSwitch;
        this.textViewLoginTip = textViewLoginTip;
        this.textViewRegisterTip = textViewRegisterTip;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same root instance on every call, the view that was inflated or handed to
        // bind.
        return rootView;
    }

    /**
     * Inflates with no parent. Layout params in the XML root are not resolved against any
     * container, and nothing is attached.
     */
    @NonNull
    public static FragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, parent.addView throws NullPointerException after inflation has already happened.
     */
    @NonNull
    public static FragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return this layout's own root rather than parent, which
        // is the view bind needs. A non-null parent is still used to build layout params suited to
        // that container.
        View root = inflater.inflate(R.layout.fragment_captcha, parent, false);
        if (attachToParent) {
            // Attaches using the params computed during inflation. bind runs afterward whether or
            // not the view was attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only one made by inflate. Lookups search
     * the descendants of rootView.
     */
    @NonNull
    public static FragmentCaptchaBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labeled block gives every failed lookup one shared exit to the error path below.
        // Only a pass in which all forty lookups succeed reaches the return inside the block.
        missingId: {
            id = R.id.button_login;
            // findChildViewById's result is cast to the declared type on assignment. A view with
            // this id but an incompatible class throws ClassCastException instead of taking the
            // break to the missing-view error.
            TextView buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.edit_text_code;
            EditText editTextCode = ViewBindings.findChildViewById(rootView, id);
            if (editTextCode == null) {
                break missingId;
            }

            id = R.id.edit_text_password;
            EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextPassword == null) {
                break missingId;
            }

            id = R.id.edit_text_phone;
            EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
            if (editTextPhone == null) {
                break missingId;
            }

            // Unlike most ids in this layout, frameLayoutOneKey is written in camelCase in R.id.
            // The reference must match the id exactly as the layout declares it.
            id = R.id.frameLayoutOneKey;
            FrameLayout frameLayoutOneKey = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutOneKey == null) {
                break missingId;
            }

            id = R.id.frame_layout_other;
            FrameLayout frameLayoutOther = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutOther == null) {
                break missingId;
            }

            id = R.id.image_view_bg;
            AppCompatImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBg == null) {
                break missingId;
            }

            id = R.id.image_view_bind_icon;
            RoundImageView imageViewBindIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBindIcon == null) {
                break missingId;
            }

            id = R.id.image_view_code_clear;
            AppCompatImageView imageViewCodeClear = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCodeClear == null) {
                break missingId;
            }

            id = R.id.image_view_exit;
            ImageView imageViewExit = ViewBindings.findChildViewById(rootView, id);
            if (imageViewExit == null) {
                break missingId;
            }

            id = R.id.image_view_one_key;
            ImageView imageViewOneKey = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOneKey == null) {
                break missingId;
            }

            id = R.id.image_view_other_type;
            AppCompatImageView imageViewOtherType = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOtherType == null) {
                break missingId;
            }

            id = R.id.image_view_password_clear;
            AppCompatImageView imageViewPasswordClear = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPasswordClear == null) {
                break missingId;
            }

            id = R.id.image_view_phone_clear;
            AppCompatImageView imageViewPhoneClear = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPhoneClear == null) {
                break missingId;
            }

            id = R.id.image_view_qq;
            AppCompatImageView imageViewQq = ViewBindings.findChildViewById(rootView, id);
            if (imageViewQq == null) {
                break missingId;
            }

            id = R.id.image_view_see;
            AppCompatImageView imageViewSee = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSee == null) {
                break missingId;
            }

            id = R.id.image_view_wx;
            AppCompatImageView imageViewWx = ViewBindings.findChildViewById(rootView, id);
            if (imageViewWx == null) {
                break missingId;
            }

            // Another camelCase id, so it follows the same rule as frameLayoutOneKey.
            id = R.id.linearLayoutAgreement;
            LinearLayout linearLayoutAgreement = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutAgreement == null) {
                break missingId;
            }

            id = R.id.linear_layout_check;
            LinearLayout linearLayoutCheck = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCheck == null) {
                break missingId;
            }

            id = R.id.linear_layout_code;
            LinearLayout linearLayoutCode = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCode == null) {
                break missingId;
            }

            id = R.id.linear_layout_container;
            LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutContainer == null) {
                break missingId;
            }

            id = R.id.linear_layout_one_key;
            LinearLayout linearLayoutOneKey = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutOneKey == null) {
                break missingId;
            }

            id = R.id.linear_layout_other;
            LinearLayout linearLayoutOther = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutOther == null) {
                break missingId;
            }

            id = R.id.linear_layout_other_title;
            LinearLayout linearLayoutOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutOtherTitle == null) {
                break missingId;
            }

            id = R.id.linear_layout_password;
            LinearLayout linearLayoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutPassword == null) {
                break missingId;
            }

            id = R.id.linear_layout_qq;
            LinearLayout linearLayoutQq = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutQq == null) {
                break missingId;
            }

            // Lookups run in field order, so a layout missing several views reports only the
            // earliest. For example, if both linear_layout_root and text_view_title were absent,
            // the error would name linear_layout_root.
            id = R.id.linear_layout_root;
            RelativeLayout linearLayoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutRoot == null) {
                break missingId;
            }

            id = R.id.linear_layout_toolbar;
            LinearLayout linearLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutToolbar == null) {
                break missingId;
            }

            id = R.id.linear_layout_wx;
            LinearLayout linearLayoutWx = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutWx == null) {
                break missingId;
            }

            id = R.id.process_bar;
            ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
            if (processBar == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.spacer_one_key;
            Space spacerOneKey = ViewBindings.findChildViewById(rootView, id);
            if (spacerOneKey == null) {
                break missingId;
            }

            id = R.id.text_view_account_title;
            TextView textViewAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewAccountTitle == null) {
                break missingId;
            }

            id = R.id.text_view_bind_name;
            TextView textViewBindName = ViewBindings.findChildViewById(rootView, id);
            if (textViewBindName == null) {
                break missingId;
            }

            id = R.id.text_view_get_code;
            TextView textViewGetCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewGetCode == null) {
                break missingId;
            }

            id = R.id.text_view_login_switch;
            TextView textViewLoginSwitch = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginSwitch == null) {
                break missingId;
            }

            id = R.id.text_view_login_tip;
            TextView textViewLoginTip = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginTip == null) {
                break missingId;
            }

            id = R.id.text_view_register_tip;
            TextView textViewRegisterTip = ViewBindings.findChildViewById(rootView, id);
            if (textViewRegisterTip == null) {
                break missingId;
            }

            // The final lookup. If only this id is absent, all thirty-nine earlier views were
            // found, yet they are discarded and the method still throws.
            id = R.id.text_view_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a carbon FrameLayout. Any other root class
            // throws ClassCastException here, after all lookups have already succeeded.
            return new FragmentCaptchaBinding((FrameLayout) rootView, buttonLogin, checkBox,
                    editTextCode, editTextPassword, editTextPhone, frameLayoutOneKey,
                    frameLayoutOther, imageViewBg, imageViewBindIcon, imageViewCodeClear,
                    imageViewExit, imageViewOneKey, imageViewOtherType, imageViewPasswordClear,
                    imageViewPhoneClear, imageViewQq, imageViewSee, imageViewWx,
                    linearLayoutAgreement, linearLayoutCheck, linearLayoutCode, linearLayoutContainer,
                    linearLayoutOneKey, linearLayoutOther, linearLayoutOtherTitle,
                    linearLayoutPassword, linearLayoutQq, linearLayoutRoot, linearLayoutToolbar,
                    linearLayoutWx, processBar, scrollView, spacerOneKey, textViewAccountTitle,
                    textViewBindName, textViewGetCode, textViewLoginSwitch, textViewLoginTip,
                    textViewRegisterTip, textViewTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, of the form package:id/entry, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever receives a partially bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
