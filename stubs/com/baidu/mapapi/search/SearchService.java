// Part of the stand-in for the Baidu map SDK's searches (com.baidu.mapapi.search, not served): the place, address
// and district searches are the SDK's online service, which can't be had here. Each search is answered on the main
// thread, as the SDK answers, with nothing found.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public final class SearchService {
    private SearchService() {
    }

    public static <T extends SearchResult> boolean answerNotFound(T result, Answer<T> answer) {
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        new Handler(Looper.getMainLooper()).post(() -> answer.deliver(result));
        return true;
    }

    public interface Answer<T> {
        void deliver(T result);
    }
}
