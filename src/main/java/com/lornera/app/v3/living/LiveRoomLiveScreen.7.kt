package com.lornera.app.v3.living
