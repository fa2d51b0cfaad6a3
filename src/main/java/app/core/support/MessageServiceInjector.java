/*
 * Injection contract that BaseMessageService.onCreate calls on its DortevexMessageService
 * instance.
 */
package app.core.support;

import com.dortevex.lens.base.DortevexMessageService;

public interface MessageServiceInjector {
    void inject(DortevexMessageService dortevexMessageService);
}
