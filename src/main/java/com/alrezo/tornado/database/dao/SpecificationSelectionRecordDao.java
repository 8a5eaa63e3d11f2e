package com.alrezo.tornado.database.dao;

import androidx.room.EmptyResultSetException;

import com.alrezo.tornado.database.entity.SpecificationSelectionRecord;
import com.alrezo.tornado.db.SpecificationSelectionRecordQueries;
import com.alrezo.tornado.db.Specification_selection_record;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.cash.sqldelight.Query;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Single;

/**
 * Reads and writes specification_selection_record through the app's SQLDelight queries. The
 * Single lookups fail with EmptyResultSetException when no row matches; get() emits the current
 * record of a commodity and again after every write to the table.
 */
public class SpecificationSelectionRecordDao {
    private final SpecificationSelectionRecordQueries queries;

    public SpecificationSelectionRecordDao(SpecificationSelectionRecordQueries queries) {
        this.queries = queries;
    }

    /**
     * Inserts or replaces the row of the record's specification. The write stamps modifyTime (and
     * createTime when unset), which makes this record the commodity's newest one.
     */
    public Completable add(SpecificationSelectionRecord record) {
        return Completable.fromAction(() -> {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            if (record.getCreateTime() == null) {
                record.setCreateTime(now);
            }
            record.setModifyTime(now);
            queries.insertOne(record.getCommodityKeyID(), record.getGoodsID(), record.getSpecificationID(), record.getVolume(),
                    record.getCreateTime(), record.getModifyTime(), record.getCurrentSelected());
        });
    }

    /** The newest record of the commodity. */
    public Single<SpecificationSelectionRecord> getSingle(int commodityKeyID) {
        return single(queries.selectOneByCommodityID(commodityKeyID));
    }

    public Single<SpecificationSelectionRecord> getByGoodsIdSingle(int goodsID) {
        return single(queries.selectOneByGoodsID(goodsID));
    }

    public Single<SpecificationSelectionRecord> getBySpecificationIdSingle(int specificationID) {
        return single(queries.selectOneBySpecificationID(specificationID));
    }

    /** The newest record of the commodity, now and after each change of the table; nothing while there is none. */
    public Flowable<SpecificationSelectionRecord> get(int commodityKeyID) {
        Query<Specification_selection_record> query = queries.selectOneByCommodityID(commodityKeyID);
        return Flowable.create(source -> {
            // Writes notify on the writer's thread, so emissions are serialized.
            FlowableEmitter<SpecificationSelectionRecord> emitter = source.serialize();
            Query.Listener listener = () -> {
                Specification_selection_record row = query.executeAsOneOrNull();
                if (row != null) {
                    emitter.onNext(toRecord(row));
                }
            };
            query.addListener(listener);
            emitter.setCancellable(() -> query.removeListener(listener));
            listener.queryResultsChanged();
        }, BackpressureStrategy.LATEST);
    }

    private static Single<SpecificationSelectionRecord> single(Query<Specification_selection_record> query) {
        return Single.fromCallable(() -> {
            Specification_selection_record row = query.executeAsOneOrNull();
            if (row == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + query);
            }
            return toRecord(row);
        });
    }

    private static SpecificationSelectionRecord toRecord(Specification_selection_record row) {
        SpecificationSelectionRecord record = new SpecificationSelectionRecord((int) row.getCommodityKeyID(), (int) row.getGoodsID(),
                (int) row.getSpecificationID(), (int) row.getVolume());
        record.setCreateTime(row.getCreateTime());
        record.setModifyTime(row.getModifyTime());
        record.setCurrentSelected((int) row.getCurrentSelected());
        return record;
    }
}
