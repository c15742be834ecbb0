/*
 * Downloads text from a URL on a background thread and hands it to g.a together with the Context.
 * It makes up to four attempts with cn.jpush.android.b.a.a. If no attempt returns HTTP 200 with a
 * non-empty body, it reports the failure through d.a under message id c and stops.
 */
package cn.jpush.android.a;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.net.HttpResponse;

final class g$1 extends Thread
{
  final String a_4;
  final Context b;
  final String c;

  g$1(String s, Context context, String s1)
  {
    this.a_4 = s;
    this.b = context;
    this.c = s1;
  }

  @Override
  public final void run()
  {
    String str = null;
    int i = 0;
    int j = 0;

    // up to four download attempts
    while (true)
    {
      // The limit is re-checked before each attempt, so j counts attempts made: a_4 is requested
      // at most four times, with no pause between tries.
      int k = 4;
      if (j >= k)
        break;

      j += 1;
      HttpResponse localHttpResponse = cn.jpush.android.b.a.a(this.a_4, 5, 8000L);
      // A null response or any status other than 200 goes straight to the next attempt.
      if ((localHttpResponse == null) || (localHttpResponse.getResponseCode() != 200))
        continue;

      i = 1;
      str = localHttpResponse.getResponseBody();
      break;
    }

    // Both a failed download and a 200 response with an empty body end here. Two reports are sent
    // for id c: code 1021 with the value that cn.jpush.android.d.a derives from the Context and
    // URL, then code 996 with no payload.
    if ((i == 0) || (TextUtils.isEmpty(str)))
    {
      String str2 = this.a_4;
      Context localContext1 = this.b;
      String str3 = cn.jpush.android.d.a.a(localContext1, str2);
      String str4 = this.c;
      Context localContext3 = this.b;
      d.a(str4, 1021, str3, localContext3);
      String str5 = this.c;
      Context localContext4 = this.b;
      d.a(str5, 996, null, localContext4);
      cn.jpush.android.d.e.c("ProtocolHelper", "Failed to load json from url");
      return;
    }
    // Reached only when the body is non-empty.
    g.a(this.b, str);
  }
}
