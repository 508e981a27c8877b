package com.bx.vigoseed.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的注解处理器据此在本包生成 GlideApp
 */
@GlideModule
public final class VigoSeedGlideModule extends AppGlideModule {
}
