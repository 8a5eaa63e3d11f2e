package com.alrezo.tornado.intelligent.monitor.helper
