package com.dalvedor.soft.android.joke.event

/**
 * Posted by the search page when it closes: the keyword to search, whether it came from the history
 * list, and the source type of the page that opened the search.
 */
data class JokeSearchEvent(var keyword: String, var isHistory: Boolean = false, var type: Int = 0)
