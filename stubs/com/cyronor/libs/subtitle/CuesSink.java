// Stand-in for a renamed library internal: com.cyronor.libs.subtitle.CuesSink, a receiver of subtitle cues.
package com.cyronor.libs.subtitle;

import androidx.media3.extractor.text.CuesWithTiming;

public interface CuesSink {
    void onCues(CuesWithTiming cues);
}
