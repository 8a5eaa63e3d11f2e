package com.lornera.app.v3.console.agri.traceability.service.product

/**
 * 列表项默认的 contentType，总是返回 null
 */
val TraceProductListDefaultKey: (Any?) -> Void? = { null }
