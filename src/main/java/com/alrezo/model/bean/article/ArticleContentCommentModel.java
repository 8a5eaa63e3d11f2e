/*
 * Declares an empty article comment type with no fields or methods.
 */
package com.alrezo.model.bean.article;

public class ArticleContentCommentModel {
}
