package com.alrezo.tornado.model.bean.evalute;

import com.alrezo.tornado.model.BaseAbsModel;
import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class EvaluteModel extends BaseAbsModel {
    private String result;
    private String error;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    /** The order's reviews: EvaluteContentModel entries told apart by their review type. */
    private List<EvaluteContentModel> content;

    public List<EvaluteContentModel> getContent() {
        return content;
    }
}
