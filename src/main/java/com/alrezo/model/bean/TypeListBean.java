/*
 * Holds a two-level category tree as public Serializable fields: each Content is a top-level
 * category, and its subList holds its child categories.
 */
package com.alrezo.model.bean;

import java.io.Serializable;
import java.util.List;

/** 
*    
* 类名称：TypeListBean   
* 类描述： 首页底部分类
 */
public class TypeListBean implements Serializable {
	public String result;
	public String error;
	public String date;
	public List<Content> content;
	
	public class Content implements Serializable {
		public int parent;
		public int typeID;
		public String typeImg;
		public String name;
		public String parentIds;
		public int sort;
		public int isShow;
		/**
		 * SubList has the same fields as Content except subList, so the tree stops at two levels.
		 */
		public List<SubList> subList;
	}
	
	public class SubList implements Serializable {
		public int parent;
		public int typeID;
		public String typeImg;
		public String name;
		public String parentIds;
		public int sort;
		public int isShow;
	}
}
