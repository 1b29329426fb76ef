package com.obdenor.agent.ui.screen

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.common.util.AppUtils
import app.status.StatusItem
import app.status.StatusViewModel
import app.theme.AppTheme
import com.obdenor.agent.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The launcher screen: the registration status stepper (car, internet, registration). It opens the
 * onboarding over itself when it is first created.
 */
class StatusActivity : ComponentActivity() {

    private val scope = MainScope()
    private val items = mutableStateOf(emptyList<StatusItem>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = StatusViewModel(applicationContext) as T
        }
        val viewModel = ViewModelProvider(viewModelStore, factory)[StatusViewModel::class.java.name, StatusViewModel::class.java]
        items.value = viewModel.items()
        setContent {
            AppTheme.wrap(false, false, {
                Column(modifier = Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = stringResource(R.string.status_screen_title), style = MaterialTheme.typography.titleLarge)
                    Spacer(modifier = Modifier.height(24.dp))
                    AppUtils.StatusItems(items.value, Modifier.fillMaxWidth())
                }
            }, currentComposer, 0)
        }
        scope.launch { viewModel.updates().collect { items.value = it } }
        if (savedInstanceState == null) startActivity(Intent(this, OnboardingActivity::class.java))
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
