/*
 * Stand-in for the GPU (part of the AndroidApplication stand-in): a GL20 that answers as a working
 * driver would and draws nothing. Objects, shaders, programs and locations get ids above 0, shaders
 * compile and programs link, framebuffers are complete, and no error is raised, so libGDX's
 * SpriteBatch, ShaderProgram, Texture and fonts run on it.
 */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

final class StubGL20 implements InvocationHandler {
    private int lastId;

    private StubGL20() {
    }

    static GL20 create() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, new StubGL20());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (name.startsWith("glGen") && args != null && args.length == 2) {
            IntBuffer ids = (IntBuffer) args[1];
            for (int i = 0; i < (Integer) args[0]; i++) {
                ids.put(ids.position() + i, ++lastId);
            }
            return null;
        }
        if (name.startsWith("glGen") || name.startsWith("glCreate") || name.endsWith("Location")) {
            // Every location query gets a fresh id above 0, even for a name a shader lacks. A real
            // driver returns -1 for such a name.
            return ++lastId;
        }
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (Integer) args[1];
            boolean status = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS || pname == GL20.GL_VALIDATE_STATUS;
            ((IntBuffer) args[2]).put(0, status ? 1 : 0);
            return null;
        }
        if (name.equals("glGetIntegerv")) {
            int pname = (Integer) args[0];
            ((IntBuffer) args[1]).put(0, pname == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : pname == GL20.GL_MAX_TEXTURE_IMAGE_UNITS ? 16 : 0);
            return null;
        }
        if (name.equals("glCheckFramebufferStatus")) {
            return GL20.GL_FRAMEBUFFER_COMPLETE;
        }
        if (type == String.class) {
            // Queries such as glGetString and the info logs give an empty string, where a driver
            // would give text.
            return "";
        }
        if (type == boolean.class) {
            return name.startsWith("glIs");
        }
        if (type == int.class) {
            return 0;
        }
        if (type == float.class) {
            return 0f;
        }
        return null;
    }
}
