package com.alrezo.tornado.model.bean.evalute;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class EvaluteModel extends AbsBaseModel<List<EvaluteContentModel>> {
}
