/*
 * Dagger module that supplies Markdown text views with their processor: an anonymous
 * MarkdownTextProcessor, made anew on each request because the provider has no scope.
 */
package com.galrotro.android.ui.utilities;

import android.content.Context;

import com.galrotro.android.ui.view.MarkdownTextViewLayout;

import dagger.Module;
import dagger.Provides;

@Module
public final class MarkdownProcessorModule {
    private MarkdownProcessorModule() {
    }

    @Provides
    static MarkdownTextViewLayout.MarkdownTextProcessor provideMarkdownTextProcessor(Context context) {
        return new MarkdownTextViewLayout.MarkdownTextProcessor() {
        };
    }
}
