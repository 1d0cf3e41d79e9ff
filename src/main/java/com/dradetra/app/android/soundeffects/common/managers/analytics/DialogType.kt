/*
 * The prompts isOpenDialog can pick, one per action-count step.
 */
package com.dradetra.app.android.soundeffects.common.managers.analytics

enum class DialogType { SocialNetwork, ShareApp, RateApp }
