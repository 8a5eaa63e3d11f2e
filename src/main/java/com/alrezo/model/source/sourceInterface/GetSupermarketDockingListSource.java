/*
 * Filtered, paged list fetch that delivers a SupermarketModel through the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.SupermarketModel;
import com.alrezo.model.source.MyBaseCallback;

import retrofit2.http.Query;

public interface GetSupermarketDockingListSource {
    void getSupermarketDockingList(@Query("tag") int tag,
                                   @Query("sort") String sort,
                                   @Query("order") String order,
                                   @Query("saleType") int saleType,
                                   @Query("keyword") String keyword,
                                   @Query("subTypeIds") String subTypeIds,
                                   @Query("page") int page,MyBaseCallback<SupermarketModel> myBaseCallback);
}
