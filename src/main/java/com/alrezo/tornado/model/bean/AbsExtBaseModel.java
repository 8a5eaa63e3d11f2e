package com.alrezo.tornado.model.bean;

/**
 * AbsBaseModel with an extra part of its own type next to the content.
 */
public class AbsExtBaseModel<T, E> extends AbsBaseModel<T> {

    /**
     * Typed apart from T, so an endpoint can send a part of a different shape beside content.
     */
    private E ext;

    public E getExt() {
        return ext;
    }

    public void setExt(E ext) {
        this.ext = ext;
    }
}
