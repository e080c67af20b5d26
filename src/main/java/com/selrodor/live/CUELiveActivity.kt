package com.selrodor.live

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient
import com.selrodor.cuetv.broadcast.service.CUEBroadcastService

/**
 * The host of the CUE BLE parts, their lifecycle owner (opened by skc://cue): while it lives it
 * lists the triggers heard over BLE under the shared UUID, and, where the device can advertise,
 * sends on over BLE the triggers that the CUE engine hears.
 */
class CUELiveActivity : AppCompatActivity(), CUEBroadcastClient.OnCueTriggerListener {

    private lateinit var client: CUEBroadcastClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cue_live)
        val uuid = getString(R.string.cue_broadcast_uuid)
        client = CUEBroadcastClient.create(this, uuid, this, this)
        var permissions = client.requiredPermissions()
        if (CUEBroadcastService.isSupported(this)) {
            val service = CUEBroadcastService.create(this, uuid, this)
            CUEBroadcastService.registerBroadcastService(service, null)
            permissions += service.requiredPermissions()
        }
        val missing = permissions.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) requestPermissions(missing.toTypedArray(), 0)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Scanning was refused at ON_START without them.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) client.start()
    }

    override fun onCueTriggerHeard(trigger: String) {
        findViewById<TextView>(R.id.cue_triggers).append(trigger + "\n")
    }
}
