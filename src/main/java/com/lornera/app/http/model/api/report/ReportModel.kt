package com.lornera.app.http.model.api.report
