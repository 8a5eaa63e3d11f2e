package com.lornera.app.v3.wemedia.flow
