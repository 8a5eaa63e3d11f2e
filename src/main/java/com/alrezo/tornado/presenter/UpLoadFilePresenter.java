/*
 * Uploads files as multipart form parts through a remote source and reports the reply to the view
 * from the base class. File lists are turned into paths and go through upLoadMultiFilePath, while
 * upLoadFile builds a single part on its own. On success the reply's content string is split on
 * commas into a list for upLoadFileSuccess. Failures always reach onFailure, and also reach
 * upLoadFileFail except when the multi-file source is unavailable.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteUserFileSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpLoadFilePresenter extends AbstractBaseSourcePresenter<UpLoadFileView, RemoteUserFileSource> {
    public UpLoadFilePresenter(UpLoadFileView upLoadFileView) {
        super(upLoadFileView);
    }

    @Override
    protected RemoteUserFileSource createSource() {
        return new RemoteUserFileSource();
    }

    /**
     * 先进行RequestBody转化，再上传多个文件
     *
     * @param fileList 传入的文件地址列表
     */
    public void upLoadMultiFilePath(List<String> fileList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Each path becomes a part named file0, file1 and so on, with the full path string as its
        // filename. For ["/a/x.jpg", "/b/y.png"], that gives file0 with filename "/a/x.jpg" and
        // file1 with "/b/y.png". OkHttp's build() throws IllegalStateException when no part was
        // added, so an empty list is never built.
        for (int i = 0; i < fileList.size(); i++) {
            builder.addFormDataPart("file" + i, fileList.get(i), RequestBody.create(MultipartBody.FORM, new File(fileList.get(i))));
        }
        // An empty list skips building the body and still hands the source a request with no parts.
        source.addMultiFile(fileList.isEmpty() ? new ArrayList<MultipartBody.Part>() : builder.build().parts(), new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                        // onSuccess fires before upLoadFileSuccess, so a view handling both sees
                        // the generic hook first.
                        view.upLoadFileSuccess(stringArrayToList(baseModel.getContent()), baseModel);
                    } else {
                        // Both failure hooks get the same error string, onFailure first.
                        view.onFailure(baseModel.getError());
                        view.upLoadFileFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }

    /**
     * As {@link #upLoadMultiFilePath(List)}, for files.
     */
    public void upLoadMultiFile(List<File> files) {
        // Only each file's path is taken, and the files are not opened or checked here. Order is
        // kept, so the first file becomes part file0.
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        upLoadMultiFilePath(paths);
    }

    /**
     * 先进行RequestBody转化，再上传单个文件
     *
     * @param file 传入的文件
     */
    public void upLoadFile(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The single part is named "file" without an index and uses the file's name, not its full
        // path, as the filename.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MultipartBody.FORM, file));
        source.addMultiFile(builder.build().parts(), new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                        view.upLoadFileSuccess(stringArrayToList(baseModel.getContent()), baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                        view.upLoadFileFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                    view.upLoadFileFail(error);
                }
            }
        });
    }

    /**
     * 将传入的content按逗号切割成list
     *
     * @return 切割后的列表
     */
    private List<String> stringArrayToList(String stringArray) {
        List<String> list = new ArrayList<String>();
        // split drops trailing empty pieces: "a,b," gives [a, b], while "a,,b" keeps the empty
        // middle piece.
        String[] strings = stringArray.split(",");
        for (String s : strings) {
            list.add(s);
        }
        return list;
    }
}
