/*
 * Lets the user build an ordered grid of up to maxPicNumber uploaded images. The grid is held as
 * URL strings in commoditImgsList, with a trailing "placeholder_img" entry while there is room for
 * more. Tapping the placeholder opens a multi-select picker, and tapping an image opens a single
 * cropped picker to replace it. onActivityResult trims the chosen local paths to the free slots
 * and hands them to UpLoadFilePresenter, which answers through upLoadFileSuccess (merging the
 * returned URLs via notifyPics) or upLoadFileFail (putting back a replaced image). Each change is
 * pushed to ReleaseCommodityImageAdapter and reported through the optional Callbacks, and the host
 * reads the result with getPicUrl or getPicUrls.
 */
package com.alrezo.ui.commomview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.adapter.ReleaseCommodityImageAdapter;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import easeui.utils.EaseCommonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UploadMuchPicFragment extends Fragment implements UpLoadFileView {
    private final static String TAG = UploadMuchPicFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Request code of the single, cropped pick that replaces the image at pos; onActivityResult
     * removes that entry before uploading.
     */
    private static final int REQUEST_CODE = 0x0001;
    /**
     * Request code of the multi-select pick that adds images; nothing is removed before the
     * upload.
     */
    private static final int REQUEST_CODES = 0x0002;
    /**
     * When true, the add, replace and delete handlers return without acting, so the grid cannot be
     * changed through them.
     */
    public boolean isRcviewPicUnenable;
    @BindView(R.id.rcview_pic)
    SwipeMenuRecyclerView mRecyclerView;
    Unbinder unbinder;
    private UpLoadFilePresenter upLoadFilePresenter;
    private List<String> imgsList = new ArrayList<>();
    private ReleaseCommodityImageAdapter commodityAdapter;
    /**
     * Shown entries: image URLs in display order, followed by "placeholder_img" whenever fewer
     * than maxPicNumber images are held; that placeholder is the add cell. Created in initAdapter,
     * so it is null before the view is built.
     */
    private List<String> commoditImgsList;
    private int maxPicNumber = 1;//最大上传张数
    /**
     * True from the start of an upload until the presenter reports success or failure; the pick
     * handlers return early while it is set, so a second upload cannot start.
     */
    private boolean isUpLoad;
    /**
     * Index of the image being replaced, set when an existing image is tapped and read again in
     * onActivityResult and upLoadFileFail.
     */
    private int pos;
    /**
     * Entry removed for a replacement, kept so upLoadFileFail can put it back at pos; null when
     * the current pick adds rather than replaces.
     */
    private String replacedPic;

    @SuppressLint("ValidFragment")
    public UploadMuchPicFragment(int num) {
        maxPicNumber = num;
    }

    /**
     * Local file paths from the latest pick, trimmed to the free slots; this list is what gets
     * uploaded and what getPicPathList returns.
     */
    private List<String> commoditImgs_PathList = new ArrayList<>();
    /**
     * Scratch list used while trimming the picked paths, because the subList view must be copied
     * out before its backing list is cleared.
     */
    private List<String> tList = new ArrayList<>();

    public UploadMuchPicFragment() {
        // Required empty public constructor
    }

    /**
     * Optional listener; it must be set before the view is created to also receive the initial
     * onDataSetChange from initAdapter.
     */
    private Callbacks mCallbacks;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_upload_much_pic, container, false);
        // Binding must happen before initAdapter, which uses mRecyclerView.
        unbinder = ButterKnife.bind(this, inflate);
        // The presenter reports back through this fragment's UpLoadFileView methods.
        upLoadFilePresenter = new UpLoadFilePresenter(this);
        initAdapter();
        if (isRcviewPicUnenable) {
        }
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells the host the view exists, so it can now call methods such as notifyPic that need
        // the adapter.
        if (mCallbacks != null) {
            mCallbacks.onViewCreated();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a fragment that is being destroyed.
        if (upLoadFilePresenter != null) {
            upLoadFilePresenter.detachPresenter();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            //上传单张图片,先删除显示项,拼接地址时候再添加
            List<String> pathes;
            // The picker returns the chosen local paths under the "result" extra.
            pathes = data.getStringArrayListExtra("result");
            commoditImgs_PathList.clear();
            commoditImgs_PathList.addAll(pathes);
            replacedPic = null;
            if (requestCode==REQUEST_CODE) {
                // For a replacement, the tapped image is removed now so the uploaded one is added
                // by notifyPics instead of it; the removed URL is kept for restoring on failure.
                replacedPic = commoditImgsList.remove(pos);
            }
            // size() - 1 counts the images already shown, treating the last entry as the
            // placeholder. Example: maxPicNumber 9, six images plus placeholder (size 7) and five
            // picked gives 6 + 5 = 11 > 9, so i = 9 - 7 + 1 = 3 and only the first three paths are
            // kept.
            if (commoditImgsList.size() - 1 + commoditImgs_PathList.size() > maxPicNumber) {
                //当前View已有张数为commodityImagelist.size()-1,数量超上限,截取不让超出
                tList.clear();
                int i = maxPicNumber - commoditImgsList.size() + 1;
                tList.addAll(commoditImgs_PathList.subList(0, i));
                commoditImgs_PathList.clear();
                commoditImgs_PathList.addAll(tList);
            }
            // Blocks further picks until upLoadFileSuccess or upLoadFileFail clears the flag.
            isUpLoad = true;
            upLoadFilePresenter.upLoadMultiFile(commoditImgs_PathList);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView; the list and adapter fields remain until initAdapter runs again
        // for a new view.
        unbinder.unbind();
    }

    /**
     * 多图片上传的回调
     */
    @Override
    public void upLoadFileSuccess(List<String> object, BaseModel baseBean) {
        // object holds the URLs returned for the uploaded files; they are merged into the grid
        // before the busy flag is cleared.
        notifyPics(object);
        isUpLoad = false;
    }

    @Override
    public void upLoadFileFail(String error) {
        ToastUtil.showToast(error);
        // Puts a replaced image back at its old index, so a failed replacement leaves the grid as
        // it was.
        if (replacedPic != null) {
            commoditImgsList.add(pos, replacedPic);
            replacedPic = null;
        }
        isUpLoad = false;
    }

    /**
     * 新加入图片 显示 层
     */
    public void notifyPics(List<String> object) {
        // Drops the placeholder so new URLs are appended directly after the real images.
        if (commoditImgsList.size() > 0 && commoditImgsList.get(commoditImgsList.size() - 1).equals("placeholder_img")) {
            commoditImgsList.remove(commoditImgsList.size() - 1);
        }
        // A list already holding maxPicNumber images is emptied, so the new URLs replace all of
        // them instead of being cut off.
        if (commoditImgsList.size() == maxPicNumber) {
            if (!commoditImgsList.get(commoditImgsList.size() - 1).equals("placeholder_img")) {
                commoditImgsList.clear();
            }
        }
        // Appends only as many URLs as there are free slots. Example: maxPicNumber 9, three images
        // held and eight URLs returned: 8 > 6, so the first six are taken and the list ends with
        // nine entries and no placeholder.
        commoditImgsList.addAll(object.size() > maxPicNumber - commoditImgsList.size() ? object.subList(0, maxPicNumber - commoditImgsList.size()) : object);
        // The add cell comes back only while there is still room.
        if (commoditImgsList.size() < maxPicNumber) {
            commoditImgsList.add("placeholder_img");
        }
        commodityAdapter.notifyDataChange(commoditImgsList);
        if (mCallbacks != null) {
            // After each merge, the host receives the URL string built by getPicUrl.
            mCallbacks.onUpdateSuccess(getPicUrl());
            mCallbacks.onDataSetChange();
        }
    }

    /**
     * Replaces every entry with the single given URL and no placeholder, filling the grid from
     * outside with a known image; the add cell stays gone until an image is deleted.
     */
    public void notifyPic(String object) {
        if (commoditImgsList.size() > 0) {
            commoditImgsList.clear();
        }
        commoditImgsList.add(object);
        commodityAdapter.notifyDataChange(commoditImgsList);
        if (mCallbacks != null) {
            mCallbacks.onUpdateSuccess(getPicUrl());
            mCallbacks.onDataSetChange();
        }
    }

    /**
     * Joins the image URLs with commas, leaving out a trailing placeholder. Only lists of two or
     * more entries are joined, so a list holding one entry gives an empty string. Example: [a, b,
     * placeholder_img] gives "a,b".
     */
    public String getPicUrls() {
        StringBuilder sb = new StringBuilder();
        if (commoditImgsList != null && commoditImgsList.size() > 1) {
            // Works on a copy so the displayed list keeps its placeholder.
            List<String> tempList= new ArrayList<>(commoditImgsList);
            if (commoditImgsList.get(commoditImgsList.size() - 1).equals("placeholder_img")) {
                tempList.remove(tempList.size() - 1);
            }
            for (int index = 0; index < tempList.size(); index++) {
                sb.append(tempList.get(index));
                if (index != tempList.size() - 1)
                    sb.append(",");
            }
        }

        return sb.toString();
    }

    public String getPicUrl() {
        String picUrl = "";
        // With a limit of one, the result is the single image URL, or an empty string while only
        // the placeholder is shown; larger limits use the comma-joined form.
        if (maxPicNumber == 1) {
            if (commoditImgsList != null && commoditImgsList.size() > 0) {
                List<String> tempList= new ArrayList<>(commoditImgsList);
                if (commoditImgsList.get(commoditImgsList.size() - 1).equals("placeholder_img")) {
                    tempList.remove(tempList.size() - 1);
                } else {
                    picUrl = tempList.get(0);
                }
            }

        } else {
            picUrl = getPicUrls();
        }

        return picUrl;
    }

    /**
     * Returns the live list of local paths from the latest pick, not a copy, or null if nothing
     * has been picked.
     */
    public List<String> getPicPathList() {
        if (commoditImgs_PathList != null && commoditImgs_PathList.size() > 0) {
            return commoditImgs_PathList;
        }
        return null;
    }

    private void initAdapter() {
        // The grid starts with only the add cell.
        commoditImgsList = new ArrayList<>();
        commoditImgsList.add("placeholder_img");
        commodityAdapter = new ReleaseCommodityImageAdapter();
        // Four images per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(commodityAdapter);
        View loadMoreView = getLayoutInflater().inflate(R.layout.adapter_image, mRecyclerView, false);
        // Add handler: does nothing while uploading or disabled, and needs external storage. It
        // then asks for camera and storage permissions together; requestEachCombined emits one
        // Permission, granted only if both are.
        loadMoreView.findViewById(R.id.linear_layout).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                if (isUpLoad || isRcviewPicUnenable) {
                    return;
                }
                if (!EaseCommonUtils.isSdcardExist()) {
                    Toast.makeText(getActivity(), R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
                } else {
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (permission.granted) {//允许
                                        // A limit above one opens the multi-select picker for the
                                        // free slots; a limit of one opens the cropped single
                                        // picker.
                                        if (maxPicNumber > 1) {
                                            multiselect();
                                        } else {
                                            single();
                                        }
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        //拒绝,没有勾选不再提示

                                    } else {
                                        //禁止,需要调用设置

                                    }
                                }
                            });
                }
            }
        });
        mRecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                //允许拖动
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }
                //不允许拖动到图片选择区域
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // Neither the source nor the target may be the trailing placeholder, so the add
                // cell stays last.
                if ((fromPosition == commoditImgsList.size() - 1) && commoditImgsList.get(commoditImgsList.size() - 1).equals("placeholder_img")) {
                    return false;
                }
                if ((toPosition == commoditImgsList.size() - 1) && commoditImgsList.get(commoditImgsList.size() - 1).equals("placeholder_img")) {
                    return false;
                }
                // Moves the item one step at a time with adjacent swaps, so the entries in between
                // shift by one. Example: from 0 to 2 in [a, b, c] swaps 0/1, then 1/2, giving [b,
                // c, a].
                if (fromPosition < toPosition) {
                    // 分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(commoditImgsList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(commoditImgsList, i, i - 1);
                    }
                }
                //更新数据适配器
                commodityAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });

        // First render of the placeholder-only list; onDataSetChange reaches the host only if
        // setCallbacks ran before the view was created.
        commodityAdapter.notifyDataChange(commoditImgsList);
        if (mCallbacks != null) {
            mCallbacks.onDataSetChange();
        }
        commodityAdapter.setCallbacks(new ReleaseCommodityImageAdapter.Callbacks() {
            @Override
            public void onDrag(RecyclerView.ViewHolder viewHolder) {
                // Starts a drag when an adapter item asks for one; onItemMove then decides which
                // moves are allowed.
                mRecyclerView.startDrag(viewHolder);
            }
        });
        //item里图片点击事件
        commodityAdapter.setImageAdapterDeleteClickLisenter(new ReleaseCommodityImageAdapter.ImageAdapterDeleteClickLisenter() {
            @Override
            public void clickDelete(int positon) {
                if (!isRcviewPicUnenable) {
                    // Deleting from two or more entries removes the tapped one and re-adds the
                    // placeholder if the list was full. Example: maxPicNumber 3 with [a, b, c],
                    // deleting b gives [a, c, placeholder_img].
                    if (commoditImgsList.size() > 1) {
                        commoditImgsList.remove(positon);
                        if (!commoditImgsList.get(commoditImgsList.size() - 1).equals("placeholder_img")) {
                            commoditImgsList.add("placeholder_img");
                        }
                        commodityAdapter.notifyDataChange(commoditImgsList);
                    } else {
                        // With one entry left, it is removed and replaced by the placeholder, so
                        // the grid never becomes empty.
                        commoditImgsList.remove(positon);
                        commoditImgsList.add("placeholder_img");
                        commodityAdapter.notifyDataChange(commoditImgsList);
                    }
                    if (mCallbacks != null) {
                        mCallbacks.onDataSetChange();
                    }
                }
            }

            @SuppressLint("CheckResult")

            @Override
            public void clickItem(final int position) {
                // Item tap is ignored while uploading or disabled; only the camera permission is
                // requested here.
                if (isUpLoad || isRcviewPicUnenable) {
                    return;
                }
                //更换图片
                if (!EaseCommonUtils.isSdcardExist()) {
                    Toast.makeText(getActivity(), R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
                } else {
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {//允许
                                // The placeholder adds images through the multi-select picker; any
                                // other cell records its index and opens the cropped single picker
                                // to replace it.
                                if (commoditImgsList.get(position).equals("placeholder_img")) {
                                    multiselect();
                                } else {
                                    pos = position;
                                    single();
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                //拒绝,没有勾选不再提示

                            } else {
                                //禁止,需要调用设置

                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * 选择图片
     */
    public void multiselect() {
        // 自由配置选项
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.WHITE)
                // “确定”按钮文字颜色
                .btnTextColor(getResources().getColor(R.color.themecolor))
                // 使用沉浸式状态栏
                .statusBarColor(getResources().getColor(R.color.themecolor))
                // 返回图标ResId
                .backResId(R.drawable.back)
                // 标题
                .title("选择图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(getResources().getColor(R.color.themecolor))
                //是否需要裁剪
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(maxPicNumber - commoditImgsList.size() + 1)
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, REQUEST_CODES);
    }
    /**
     * Opens the picker for one image, cropped square (1:1, 400 by 400), with the camera offered.
     * The result returns under REQUEST_CODE, so onActivityResult removes the entry at pos before
     * uploading.
     */
    public void single(){
     ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(getResources().getColor(R.color.themecolor))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(getResources().getColor(R.color.themecolor))
                // 返回图标ResId
                .backResId(R.drawable.back)
                // 标题
                .title("选择图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(getResources().getColor(R.color.themecolor))
                .cropSize(1, 1, 400, 400)
                // 是否需要裁剪
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, REQUEST_CODE);
    }

    /**
     * The listener is kept until replaced; passing null stops all notifications.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public void onSuccess(BaseAbsModel model) {

    }

    @Override
    public void onFailure(String error) {

    }

    /**
     * onUpdateSuccess gets getPicUrl after uploaded URLs or notifyPic change the grid.
     * onDataSetChange follows those changes, deletes and the initial render, but not drag
     * reorders. onViewCreated fires once the fragment's view exists.
     */
    public interface Callbacks {
        void onUpdateSuccess(String picUrl);

        void onDataSetChange();
        void onViewCreated();
    }

}
