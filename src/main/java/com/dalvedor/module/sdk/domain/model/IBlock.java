/*
 * Exposes a block's key as a string and its display name.
 */
package com.dalvedor.module.sdk.domain.model;

public interface IBlock {
    String getPKBlock();

    String getBlockName();
}
