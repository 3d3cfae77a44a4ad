/*
 * Extends Glide's AppGlideModule without overriding any of its methods.
 */
package com.pelvivex.angdimnetwork.di

class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
