package com.dalvedor.module.sdk.router

const val MODULE_HOUSE = "/house"

const val MODULE_FIND = "/find"

const val MODULE_DEMAND = "/demand"

const val MODULE_SDK = "/sdk"

const val MODULE_MESSAGE = "/message"

const val MODULE_APP = "/app"

/**
 * Resolves to "/house/housePoster/HousePosterIntroActivity"; route paths begin with their module
 * root.
 */
const val HOUSE_POSTER_INTRO_LAUNCHER = "$MODULE_HOUSE/housePoster/HousePosterIntroActivity"
