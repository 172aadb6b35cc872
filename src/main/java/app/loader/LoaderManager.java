package app.loader;

import androidx.lifecycle.m_2;
import androidx.lifecycle.p0_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {

    public static LoaderManager getInstance(m_2 owner) {
        return new LoaderManagerImpl(owner, ((p0_2) owner).getViewModelStore());
    }

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public abstract void destroy();
}
