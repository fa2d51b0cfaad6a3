/*
 * Shows one web page in a WebView, picked by the integer "page_type" extra of the starting intent,
 * and closes when the close button is tapped.
 */
package com.dortevex.lens.ui.static_

import android.os.Bundle
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatActivity
import app.binding.StaticWebViewBinding
import com.optimum.easylens.R

class StaticPageActivity : AppCompatActivity() {

    companion object {
        const val UNSET_PAGE_TYPE = 0
    }

    lateinit var binding: StaticWebViewBinding
    private var pageType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StaticWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to 1, so the screen opens the first page of the mapping
        // below.
        pageType = intent.getIntExtra("page_type", 1)
        binding.closeButton.setOnClickListener { finish() }

        val webView = binding.webView
        // 1 = privacy policy, 2 = terms, 3 = home page
        val url = when (pageType) {
            1 -> "https://app.example/page/android/privacy"
            2 -> "https://app.example/page/android/terms"
            3 -> "https://app.example"
            else -> ""
        }
        // Any pageType other than 1 to 3 reaches here as an empty URL.
        webView.loadUrl(url)
        webView.webChromeClient = WebChromeClient()
        webView.settings.javaScriptEnabled = true
    }
}
