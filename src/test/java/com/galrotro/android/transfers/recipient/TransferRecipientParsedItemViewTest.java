/*
 * Builds a transfer-recipient row directly and checks that a local contact recipient leaves the
 * row's label text empty.
 */
package com.galrotro.android.transfers.recipient;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galrotro.android.transfers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransferRecipientParsedItemViewTest {
    @Test
    public void aRecipientThatIsNeitherAnAddressNorANumberShowsNoLabel() {
        TransferRecipientParsedItemView row = new TransferRecipientParsedItemView(RuntimeEnvironment.getApplication());
        row.setRecipient(new Recipient.Local("Sam Rivera", "+1 816 555 0101"));
        // setRecipient comes first, so setData fills the views from that recipient.
        row.setData();
        assertEquals("", ((TextView) row.findViewById(R.id.label_text_view)).getText().toString());
    }
}
