package com.dalvedor.module.biz.message.announcement
