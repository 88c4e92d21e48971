package com.common.support.majlis.db.chat

/**
 * 聊天模块的所有相关存储
 * */
interface ChatStorage :
    ChatMMKV,
    ConversationRoom,
    ChatMessageRoom
