package com.lornera.app.http.model.api.agri.trace

/** The plant batch row, under the name the trace screens import. */
typealias Agri_batch = com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
