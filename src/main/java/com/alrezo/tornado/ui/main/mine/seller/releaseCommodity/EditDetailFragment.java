/*
 * Hosts a rich-text HTML editor where the user writes a detail page and returns it to the calling
 * activity as a result. The "type" argument picks the title and the wording of the save prompt,
 * and "exrea_detail_content" supplies the starting HTML, which is also the baseline for deciding
 * whether there are unsaved changes. Each toolbar button maps to one RichEditor command. Image
 * insertion first drops a placeholder image tagged with a timestamp, then opens the gallery and
 * uploads the chosen files through UpLoadFilePresenter, and the upload callback swaps the
 * placeholder for the uploaded URLs using Jsoup. onCreate builds the presenter before any view
 * exists, but its callbacks touch mEditor and mMyLoadingDialog, which are only set once
 * onCreateView has run. Leaving goes through noticeSaveContent, which sets the activity result and
 * finishes through fragmentCallbacks.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.color.ColorChooserDialog;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.MyLoadingDialog;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.richeditor.RichEditor;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@SuppressWarnings("all")
public class EditDetailFragment extends BaseFragmentWithCallback {

    private static final String TAG = "EditDetailFragment";

    ImageButton mActionUndo;
    ImageButton mActionRedo;
    ImageButton mActionBold;
    ImageButton mActionItalic;
    ImageButton mActionInsertImage;
    ImageButton mActionInsertLink;
    ImageButton mActionInsertCheckbox;
    ImageButton mActionSubscript;
    ImageButton mActionSuperscript;
    ImageButton mActionStrikethrough;
    ImageButton mActionUnderline;
    ImageButton mActionTxtColor;
    ImageButton mActionBgColor;
    ImageButton mActionHeading1;
    ImageButton mActionHeading2;
    ImageButton mActionHeading3;
    ImageButton mActionHeading4;
    ImageButton mActionHeading5;
    ImageButton mActionHeading6;
    ImageButton mActionIndent;
    ImageButton mActionOutdent;
    ImageButton mActionAlignLeft;
    ImageButton mActionAlignCenter;
    ImageButton mActionAlignRight;
    ImageButton mActionInsertBullets;
    ImageButton mActionInsertNumbers;
    ImageButton mActionBlockQuote;
    /**
     * WebView-based editor whose getHtml and setHtml are the single source of the edited content;
     * every save, compare and placeholder edit reads or rewrites it as an HTML string.
     */
    RichEditor mEditor;
    HorizontalScrollView mScrollView;

    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    TextView mTitleRight;

    /**
     * Created in initView; shown before each upload starts and closed by both the success and
     * failure upload callbacks.
     */
    private MyLoadingDialog mMyLoadingDialog;
    private UpLoadFilePresenter mUpLoadFilePresenter;

    /**
     * Starting HTML from the arguments, or "" when absent. It serves as the baseline for
     * unsaved-change checks and is overwritten with the editor HTML when the user saves.
     */
    private String mDetailContent;
    /**
     * Selects the title in initView and the prompt text in noticeSaveContent, and is echoed back
     * in the result intent; it defaults to 5 when the argument is missing.
     */
    private int mType;

    /**
     * Set by showPickerColorDialog just before the picker opens and read by onColorSelection, so
     * it must be written before the dialog can report a color.
     */
    private boolean mIsSelectBackgroundColor;

    /**
     * Stores "title" and "detail_id", but onCreate reads only "type" from these arguments, so with
     * no "exrea_detail_content" key the editor starts empty.
     */
    @Deprecated
    public static EditDetailFragment newInstance(int title, int type, int detail_id) {
        EditDetailFragment fragment = new EditDetailFragment();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("type", type);
        args.putInt("detail_id", detail_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreate does not read "old_version_release"; only "type" and "exrea_detail_content" have an
     * effect.
     */
    @Deprecated
    public static EditDetailFragment newInstance(boolean oldVersionRelease, int type, String detail_content) {
        EditDetailFragment fragment = new EditDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean("old_version_release", oldVersionRelease);
        args.putInt("type", type);
        args.putString("exrea_detail_content", detail_content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The key "exrea_detail_content" must match the one read in onCreate and written into the
     * result intent, because the caller gets the edited HTML back under the same key.
     */
    public static EditDetailFragment newInstance(int type, String detail_content) {
        EditDetailFragment fragment = new EditDetailFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putString("exrea_detail_content", detail_content);
        fragment.setArguments(args);
        return fragment;
    }


    public void onColorChooserDismissed(ColorChooserDialog dialog) {

    }

    /**
     * Applies the picked color to the current selection, either as the text color or as the text
     * background color, depending on which toolbar button last opened the picker.
     */
    public void onColorSelection(ColorChooserDialog dialog, int selectedColor) {
        dialog.dismiss();
        if (mIsSelectBackgroundColor) {
            mEditor.setTextBackgroundColor(selectedColor);
        } else {
            mEditor.setTextColor(selectedColor);
        }
    }

    /**
     * Uses the same decision as the title back button. With a non-empty baseline, any difference
     * from the editor HTML opens the save prompt, for example baseline "<p>a</p>" against editor
     * "<p>ab</p>". With an empty baseline, any non-empty editor content opens the prompt.
     * Otherwise the activity finishes at once. Every path returns false.
     */
    public boolean onBackPressed() {

        if (!TextUtils.isEmpty(mDetailContent)) {
            if (!mDetailContent.equals(mEditor.getHtml())) {
                // 未保存
                noticeSaveContent(true);
            } else {
                fragmentCallbacks.finishActivity();
            }
        } else {
            if (!TextUtils.isEmpty(mEditor.getHtml())) {
                noticeSaveContent(true);
            } else {
                fragmentCallbacks.finishActivity();
            }
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be built through one of the
        // newInstance factories; a missing "type" falls back to 5, the product-detail title and
        // prompt.
        mType = getArguments().getInt("type", 5);
        // The "" default lets TextUtils.isEmpty treat a missing argument the same as empty content
        // everywhere the baseline is checked.
        mDetailContent = getArguments().getString("exrea_detail_content", "");
        // The presenter is created here rather than with the view, so it already exists when the
        // image picker result arrives.
        initPresenter();
    }

    private void initPresenter() {
        // Callbacks for uploads started from the image picker, from onActivityResult or from
        // showSelectedImage; success replaces the current placeholder with the uploaded images.
        mUpLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void upLoadFileSuccess(List<String> images, BaseModel result) {
                LLog.d(TAG, Arrays.toString(images.toArray()));

                // When the editor is empty there is no placeholder to replace, so the HTML is left
                // alone and only the loading dialog is closed.
                if (!TextUtils.isEmpty(mEditor.getHtml())) {
                    Document doc = Jsoup.parse(mEditor.getHtml());
                    Elements es = doc.select("img[src]");
                    for (Element e : es) {
                        // Matches only the placeholder from the most recent insert click, because
                        // mInsertImagePreTimeMillis is overwritten on every click. For example, a
                        // click at millis 1700 yields alt "placeholder1700", and only that element
                        // is replaced.
                        if (e.attr("alt").equals("placeholder" + mInsertImagePreTimeMillis)) {
                            StringBuilder tempE = new StringBuilder();
                            // Each uploaded URL becomes one img whose alt is "image" plus the
                            // URL's last path segment; a URL ending in "/a/b.jpg" gives alt
                            // "imageb.jpg". A URL that throws while being parsed is skipped and
                            // the rest are still added.
                            for (String image : images) {
                                try {
                                    Uri uri = Uri.parse(image);
                                    String imgHtml = "<img " +
                                            "src=\"" + image
                                            + "\" alt=\"image"
                                            + uri.getLastPathSegment()
                                            + "\">";
                                    tempE.append(imgHtml);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                            // The new images are inserted directly after the placeholder before it
                            // is removed, so they take its place in the text; break stops after
                            // the first match.
                            e.after(tempE.toString());
                            e.remove();
                            break;
                        }
                    }
                    // The width is set on every image in the document, not only on the new ones,
                    // so earlier images are also stretched to the editor width.
                    Elements imgs = doc.select("img[src]");
                    imgs.attr("width", "100%");
                    // Jsoup.parse wraps the content in a full html/head/body document, and that
                    // serialized document replaces the whole editor content.
                    mEditor.setHtml(doc.toString());
                }

                mMyLoadingDialog.closeDialog();
            }

            @Override
            public void upLoadFileFail(String msg) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
            }

            @Override
            public void onProgressUpdate(int percentage) {
                LLog.d(TAG, "progress: " + percentage + "%");
            }

            @Override
            public void onFailure(String e) {

            }

            @Override
            public void onSuccess(BaseAbsModel result) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor_detail, container, false);

        // initViews has to run first, because initView and initClick dereference the view fields
        // it assigns.
        initViews(view);

        initView();

        return view;
    }

    /**
     * Sets the title from mType, where types 1 to 4 share one title and any type not listed keeps
     * the layout's default text. It then creates the loading dialog, loads the starting HTML,
     * focuses the editor and wires all click handlers.
     */
    private void initView() {

        switch (mType) {
            case 6: {
                // 厂家生产安全规范
                mTitleCenter.setText("编辑生产规范");
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
                // 编辑规定
                mTitleCenter.setText("编辑规则");
                break;
            case 5:
                // 商品详情
                mTitleCenter.setText("编辑商品详情");
                break;
            case 7: {
                // 编辑资讯
                mTitleCenter.setText("编辑资讯");
                break;
            }
            case 8:
                //展会公告、详情
                mTitleCenter.setText("编辑展家公告");
                break;
        }

        mTitleRight.setText("保存");

        // Created before initClick so that picker and upload callbacks always find a dialog to
        // show.
        mMyLoadingDialog = new MyLoadingDialog(getActivity());

        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {

            }
        });

        mEditor.setPadding(8, 8, 8, 8);
        // The starting HTML is loaded only when present; otherwise the editor keeps its own empty
        // state, and that empty state is what the unsaved-change checks later compare against.
        if (!TextUtils.isEmpty(mDetailContent)) {
            mEditor.setHtml(mDetailContent);
        }
        // 编辑框获取焦点
        mEditor.focusEditor();

        initClick();
    }

    private void initClick() {

        // Same unsaved-change rule as onBackPressed: prompt only when the editor differs from a
        // non-empty baseline, or holds anything when the baseline is empty.
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(mDetailContent)) {
                    if (!mDetailContent.equals(mEditor.getHtml())) {
                        // 未保存
                        noticeSaveContent(true);
                    } else {
                        fragmentCallbacks.finishActivity();
                    }
                } else {
                    if (!TextUtils.isEmpty(mEditor.getHtml())) {
                        noticeSaveContent(true);
                    } else {
                        fragmentCallbacks.finishActivity();
                    }
                }

            }
        });

        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LLog.d(TAG, mEditor.getHtml());
                // Empty editor content is refused with an information dialog and nothing is saved.
                // Otherwise the prompt is opened with finish set to true, so a confirmed save
                // always closes the screen.
                if (TextUtils.isEmpty(mEditor.getHtml())) {
                    // 不能保存空内容
                    new MaterialDialog.Builder(getActivity())
                            .title("内容为空")
                            .content("不能保存空内容!")
                            .positiveText("明白")
                            .show();
                } else {
                    noticeSaveContent(true);
                }
            }
        });

        // Each formatting button below calls a single RichEditor command that acts on the current
        // selection or caret, with no local state.
        mActionUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.undo();
            }
        });

        mActionRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.redo();
            }
        });

        mActionBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBold();
            }
        });

        mActionItalic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setItalic();
            }
        });

        mActionInsertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先插入占位图，上传完成后替换
                mInsertImagePreTimeMillis = System.currentTimeMillis();
                // Inserts an image with src "placeholder" and alt "placeholder<millis>"; the alt
                // is what the upload, cancel and empty-result handlers search for.
                mEditor.insertImage("placeholder", "placeholder" + mInsertImagePreTimeMillis);
                // Opens the gallery for images only, with up to 9 picks per insert.
                PictureSelector.create(requireContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(2)
                        .setMaxSelectNum(9)
                        .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                        .setImageEngine(CoilEngine.INSTANCE)
                        .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                mMyLoadingDialog.showDialog();
                                if (!result.isEmpty()) {
                                    // Maps each picked LocalMedia to a file path via
                                    // SelectorHelper; blockingGet runs the chain synchronously on
                                    // the calling thread because no scheduler is involved.
                                    List<String> files = Observable.fromIterable(result)
                                            .map(media -> SelectorHelper.getFilePath(media))
                                            .toList()
                                            .blockingGet();
                                    mMyLoadingDialog.showDialog();
                                    // The upload result arrives in upLoadFileSuccess, which swaps
                                    // the placeholder for the uploaded images and closes the
                                    // dialog.
                                    mUpLoadFilePresenter.upLoadMultiFilePath(files);
                                } else {
                                    // An empty selection removes the placeholder so that no broken
                                    // image stays in the text.
                                    Document doc = Jsoup.parse(mEditor.getHtml());
                                    Elements es = doc.select("img[src]");
                                    for (Element e : es) {
                                        if (e.attr("alt").equals("placeholder" + mInsertImagePreTimeMillis)) {
                                            e.remove();
                                            break;
                                        }
                                    }
                                    mEditor.setHtml(doc.toString());
                                }
                            }

                            @Override
                            public void onCancel() {
                                // 取消选择时移除占位图
                                if (TextUtils.isEmpty(mEditor.getHtml())) {
                                    return;
                                }
                                Document doc = Jsoup.parse(mEditor.getHtml());
                                for (Element e : doc.select("img[src]")) {
                                    if (e.attr("alt").equals("placeholder" + mInsertImagePreTimeMillis)) {
                                        e.remove();
                                        break;
                                    }
                                }
                                mEditor.setHtml(doc.toString());
                            }
                        });
            }
        });

        mActionInsertLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One-element array so that the URL typed in the first dialog can be written from
                // one anonymous callback and read from the nested one.
                final String[] url = new String[1];
                new MaterialDialog.Builder(getActivity())
                        .title("输入链接 url")
                        .inputType(InputType.TYPE_TEXT_VARIATION_URI)
                        .positiveText("下一步")
                        .input("http://", "http://", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                url[0] = input.toString().trim();
                                new MaterialDialog.Builder(getActivity())
                                        .title("输入链接名称")
                                        .inputType(InputType.TYPE_CLASS_TEXT)
                                        .positiveText("完成")
                                        .input("链接名称", "", true, new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                                dialog.dismiss();
                                                if (TextUtils.isEmpty(input.toString().trim())) {
                                                    mEditor.insertLink(url[0], url[0]);
                                                } else {
                                                    mEditor.insertLink(url[0], input.toString().trim());
                                                }
                                            }
                                        })
                                        .show();
                                // The first dialog is dismissed only after the second one has been
                                // shown.
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        mActionInsertCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.insertTodo();
            }
        });

        mActionSubscript.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setSubscript();
            }
        });

        mActionSuperscript.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setSuperscript();
            }
        });

        mActionStrikethrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setStrikeThrough();
            }
        });

        mActionUnderline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setUnderline();
            }
        });

        mActionTxtColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false means the picked color goes to the text itself; the background button
                // passes true.
                showPickerColorDialog(false);
            }
        });

        mActionBgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerColorDialog(true);
            }
        });

        mActionHeading1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Heading levels 1 to 6 map straight to the six heading buttons.
                mEditor.setHeading(1);
            }
        });

        mActionHeading2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(2);
            }
        });

        mActionHeading3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(3);
            }
        });

        mActionHeading4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(4);
            }
        });

        mActionHeading5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(5);
            }
        });

        mActionHeading6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(6);
            }
        });

        mActionIndent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setIndent();
            }
        });

        mActionOutdent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setOutdent();
            }
        });

        mActionAlignLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignLeft();
            }
        });

        mActionAlignCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignCenter();
            }
        });

        mActionAlignRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignRight();
            }
        });

        mActionInsertBullets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBullets();
            }
        });

        mActionInsertNumbers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setNumbers();
            }
        });

        mActionBlockQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBlockquote();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a new, empty document gets automatic focus and the soft keyboard; editing existing
        // content leaves the keyboard closed.
        if (TextUtils.isEmpty(mDetailContent)) {
            mEditor.focusEditor();

            // The keyboard is requested 200 ms later on the Timer's thread, giving the editor time
            // to take focus. The getContext check returns early if the fragment has been detached
            // by then.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (getContext() == null) {
                        return;
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(mEditor, 0);
                    }
                }
            }, 200);
        }
    }

    /**
     * Handles no messages of its own; its queue is cleared in onDestroyView.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter created in onCreate and clears any pending handler messages when
        // the view goes away.
        mUpLoadFilePresenter.detachPresenter();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void showPickerColorDialog(boolean isBackgroundColor) {
        // The flag must be set before the dialog opens, because onColorSelection reads it once a
        // color is chosen.
        mIsSelectBackgroundColor = isBackgroundColor;
        // The host activity is cast to EditDetailActivity, so hosting this fragment in any other
        // activity throws ClassCastException here. Black is preselected.
        new ColorChooserDialog.Builder((EditDetailActivity) getActivity(), R.string.color_background)
                .titleSub(R.string.pick_colors)
                .preselect(getResources().getColor(R.color.black))
                .accentMode(true)
                .show();
    }

    /**
     * Request codes for onActivityResult; REQUEST_CODE_PICKER_IMAGE expects a string list under
     * "result", and the capture and load codes expect a single image.
     */
    private static final int REQUEST_CODE_PICKER_IMAGE = 1024;

    private static final int REQUEST_STORAGE = 0;
    private final static int REQUEST_IMAGE_CAPTURE = 1;
    private final static int REQUEST_LOAD_IMAGE = 2;

    /**
     * Written by createImageFile and read back when the camera result arrives, since the capture
     * intent returns no data for an EXTRA_OUTPUT file.
     */
    private Uri cameraImageUri;

    private File createImageFile() throws IOException {
        // The file name becomes "JPEG_" plus a yyyyMMdd_HHmmss timestamp plus "_", and
        // createTempFile appends unique digits and ".jpg".
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timestamp + "_";
        // Index 0 of getExternalFilesDirs is the primary app-specific pictures directory.
        File imageDirectory = requireContext().getExternalFilesDirs(Environment.DIRECTORY_PICTURES)[0];
        File file = File.createTempFile(imageFileName, ".jpg", imageDirectory);
        // Stores the URI as a side effect so that onActivityResult can find the photo after the
        // camera app returns.
        cameraImageUri = Uri.fromFile(file);
        return file;
    }

    private Intent createPickIntent() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Returns null when no installed app can handle the pick intent, so callers must check for
        // null.
        if (pickIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            return pickIntent;
        }
        return null;
    }

    private Intent createCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns null when no camera app resolves the capture intent.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            return takePictureIntent;
        }
        return null;
    }


    private void dispatchTakePictureIntent() {
        // With no camera app this does nothing and shows no message; an IOException while creating
        // the target file shows an error toast instead.
        Intent takePictureIntent = createCameraIntent();
        if (takePictureIntent != null) {
            try {
                File photoFile = createImageFile();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            } catch (IOException e) {
                genericError("无法通过摄像头获取图片");
            }
        }
    }

    private boolean checkNeedsPermission() {
        // Returns true when WRITE_EXTERNAL_STORAGE is not yet granted, meaning a request is still
        // needed.
        return ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Timestamp of the last image-insert click, used to build and later find the placeholder alt
     * "placeholder<millis>".
     */
    private long mInsertImagePreTimeMillis;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On success each request code leads to an upload. On any other result only the picker
        // code gets cleanup, which is removing the placeholder.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE:
                    // Uses the URI saved by createImageFile, because the capture result carries
                    // the photo only in the file given as EXTRA_OUTPUT.
                    if (cameraImageUri != null) {
                        showSelectedImage(cameraImageUri);
                    } else {
                        genericError();
                    }
                    break;
                case REQUEST_LOAD_IMAGE:
                    Uri selectedImageUri = null;
                    // A null intent or a null data URI both end in the "no image selected" toast,
                    // and only a non-null URI is uploaded.
                    if (data != null) {
                        selectedImageUri = data.getData();
                        if (selectedImageUri == null) {
                            genericError();
                        }
                    }
                    if (selectedImageUri != null) {
                        showSelectedImage(selectedImageUri);
                    } else {
                        genericError();
                    }
                    break;
                case REQUEST_CODE_PICKER_IMAGE:
                    if (data != null) {
                        // Paths are read from the "result" string-list extra and uploaded
                        // together, and the placeholder is replaced on success.
                        ArrayList<String> images = data.getStringArrayListExtra("result");
                        mMyLoadingDialog.showDialog();
                        mUpLoadFilePresenter.upLoadMultiFilePath(images);
                    } else {
                        // No data on an OK result means nothing was picked, so the placeholder is
                        // removed just as on cancel.
                        Document doc = Jsoup.parse(mEditor.getHtml());
                        Elements es = doc.select("img[src]");
                        for (Element e : es) {
                            if (e.attr("alt").equals("placeholder" + mInsertImagePreTimeMillis)) {
                                e.remove();
                                break;
                            }
                        }
                        mEditor.setHtml(doc.toString());
                    }
                    break;
            }
        } else {
            // Results for other request codes that are not OK need no cleanup, since only the
            // picker flow inserts a placeholder.
            if (requestCode == REQUEST_CODE_PICKER_IMAGE) {
                Document doc = Jsoup.parse(mEditor.getHtml());
                Elements es = doc.select("img[src]");
                for (Element e : es) {
                    if (e.attr("alt").equals("placeholder" + mInsertImagePreTimeMillis)) {
                        e.remove();
                        break;
                    }
                }
                mEditor.setHtml(doc.toString());
            }
        }
    }

    private void showSelectedImage(Uri imageUri) {
        // Wraps a single resolved path in a list because the presenter only uploads lists.
        List<String> mImages = new ArrayList<>();
        String filePath = getRealFilePath(imageUri);
        mImages.add(filePath);
        mMyLoadingDialog.showDialog();
        mUpLoadFilePresenter.upLoadMultiFilePath(mImages);
    }

    /**
     * A null scheme or a file scheme gives the URI path directly. A content scheme queries the
     * DATA column of the first row. Any other scheme, an empty cursor or a missing column yields
     * null. The cursor is closed whenever one was returned.
     */
    public String getRealFilePath(Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    private void genericError() {
        genericError(null);
    }

    private void genericError(String msg) {
        // A null message falls back to the default "no image selected" text.
        if (msg == null) {
            msg = "未选择图片";
        }
        ToastUtil.showToastError(msg);
    }

    private void initViews(View view) {
        mTitleBack = (RelativeLayout) view.findViewById(R.id.title_back);
        mTitleCenter = (TextView) view.findViewById(R.id.title_center);
        mTitleRight = (TextView) view.findViewById(R.id.title_right);
        mEditor = view.findViewById(R.id.rich_editor);
        mActionUndo = view.findViewById(R.id.action_undo);
        mActionRedo = view.findViewById(R.id.action_redo);
        mActionBold = view.findViewById(R.id.action_bold);
        mActionItalic = view.findViewById(R.id.action_italic);
        mActionInsertImage = view.findViewById(R.id.action_insert_image);
        mActionInsertLink = view.findViewById(R.id.action_insert_link);
        mActionInsertCheckbox = view.findViewById(R.id.action_insert_checkbox);
        mActionSubscript = view.findViewById(R.id.action_subscript);
        mActionSuperscript = view.findViewById(R.id.action_superscript);
        mActionStrikethrough = view.findViewById(R.id.action_strikethrough);
        mActionUnderline = view.findViewById(R.id.action_underline);
        mActionTxtColor = view.findViewById(R.id.action_txt_color);
        mActionBgColor = view.findViewById(R.id.action_bg_color);
        mActionHeading1 = view.findViewById(R.id.action_heading1);
        mActionHeading2 = view.findViewById(R.id.action_heading2);
        mActionHeading3 = view.findViewById(R.id.action_heading3);
        mActionHeading4 = view.findViewById(R.id.action_heading4);
        mActionHeading5 = view.findViewById(R.id.action_heading5);
        mActionHeading6 = view.findViewById(R.id.action_heading6);
        mActionIndent = view.findViewById(R.id.action_indent);
        mActionOutdent = view.findViewById(R.id.action_outdent);
        mActionAlignLeft = view.findViewById(R.id.action_align_left);
        mActionAlignCenter = view.findViewById(R.id.action_align_center);
        mActionAlignRight = view.findViewById(R.id.action_align_right);
        mActionInsertBullets = view.findViewById(R.id.action_insert_bullets);
        mActionInsertNumbers = view.findViewById(R.id.action_insert_numbers);
        mActionBlockQuote = view.findViewById(R.id.action_block_quote);
        mScrollView = (HorizontalScrollView) view.findViewById(R.id.scroll_view);
    }

    /**
     * 是否保存对话框
     */
    private void noticeSaveContent(final boolean finish) {
        // Builds the save prompt. With finish true, "save" stores the editor HTML as the new
        // baseline, puts it in the result intent with the type, and finishes. With finish false, a
        // second dialog asks whether to close. "Don't save" finishes without setting a result only
        // when finish is true. Every call in this class passes true.
        MaterialDialog.Builder builder =
                new MaterialDialog.Builder(getActivity())
                        .title("保存数据")
                        .positiveText("保存")
                        .negativeText("不保存")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                if (finish) {
                                    // Updating the baseline first means any later compare sees no
                                    // unsaved change.
                                    mDetailContent = mEditor.getHtml();
                                    LLog.d(TAG + "content: ", mDetailContent);
                                    Intent resultIntent = new Intent();
                                    // The caller reads the edited HTML and type back from these
                                    // two extras with RESULT_OK.
                                    resultIntent.putExtra("exrea_detail_content", mDetailContent);
                                    resultIntent.putExtra("type", mType);
                                    getActivity().setResult(Activity.RESULT_OK, resultIntent);

                                    fragmentCallbacks.finishActivity();
                                } else {
                                    new MaterialDialog.Builder(getActivity())
                                            .title("保存成功")
                                            .content("立即关闭本页面？")
                                            .positiveText("关闭")
                                            .negativeText("再改改")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    // On this path the baseline and the result are set
                                                    // only when the user picks "close" in the second
                                                    // dialog; "keep editing" leaves the baseline
                                                    // unchanged.
                                                    mDetailContent = mEditor.getHtml();
                                                    LLog.d(TAG + "content: ", mDetailContent);
                                                    Intent resultIntent = new Intent();
                                                    resultIntent.putExtra("exrea_detail_content", mDetailContent);
                                                    resultIntent.putExtra("type", mType);
                                                    getActivity().setResult(Activity.RESULT_OK, resultIntent);

                                                    fragmentCallbacks.finishActivity();
                                                }
                                            })
                                            .show();
                                    LLog.d(TAG, mEditor.getHtml());
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                if (finish) {
                                    // Finishing here skips setResult, so the caller receives
                                    // whatever result was set earlier, if any.
                                    fragmentCallbacks.finishActivity();
                                }
                            }
                        });

        // Types 1 to 4 and 6 fall through into case 5 and share the detail_save_content text,
        // types 7 and 8 share detail_save_tip, and any other type gets a plain question.
        // Html.fromHtml lets those string resources carry markup.
        switch (mType) {

            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
                // 规则
            case 5: {
                // 商品详情
                builder.content(Html.fromHtml(getString(R.string.detail_save_content)));
                break;
            }
            case 7:
            case 8:
            {
                // 资讯\展会公告
                builder.content(Html.fromHtml(getString(R.string.detail_save_tip)));
                break;
            }
            default:
                builder.content("是否保存数据");
                break;
        }

        // The dialog is shown only after its content has been chosen by type, since content has to
        // be set before show.
        builder.show();
    }
}
