package com.dalvedor.soft.android.joke.event

/**
 * Posted after a resource is added, so that the source page shows the company tab.
 */
class JumpToCompanyResourceEvent
