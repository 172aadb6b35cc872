package app.loader;

import androidx.collection.v_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.m0;
import androidx.lifecycle.m_2;
import androidx.lifecycle.o0_2;

import app.util.ClassTags;

import java.io.FileDescriptor;
import java.io.PrintWriter;

class LoaderManagerImpl extends LoaderManager {
    public final m_2 lifecycleOwner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(m_2 lifecycleOwner,
                      o0_2 viewModelStore) {
        this.lifecycleOwner = lifecycleOwner;
        viewModel = LoaderViewModel.getInstance(viewModelStore);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        viewModel.dumpLoaders(prefix, fd, writer, args);
    }

    @Override
    public void destroy() {
        viewModel.destroyLoaders();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        ClassTags.appendShortTag(lifecycleOwner, sb);
        sb.append("}}");
        return sb.toString();
    }


    public static class LoaderViewModel extends l0_2 {

        public static final m0.b_2 FACTORY = new m0.b_2() {
            @Override
            public l0_2 a(Class modelClass) {
                return new LoaderViewModel();
            }
        };

        public v_2 loaders = new v_2<>();
        public boolean retaining = false;


        public static LoaderViewModel
        getInstance(o0_2 viewModelStore) {
            m0 provider =
                    new m0(viewModelStore, FACTORY);
            return (LoaderViewModel) provider.a(LoaderViewModel.class);
        }

        @Override
        public void d() {
            super.d();
            // any stored loader entry ends in a NullPointerException
            if (loaders.i() > 0) {
                android.support.v4.media.session.b_2.a(loaders.j(0));
                throw null;
            }
            loaders.b();
        }


        public void dumpLoaders(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            if (loaders.i() > 0) {
                writer.print(prefix);
                writer.println("Loaders:");
                String innerPrefix = prefix + "    ";
                if (loaders.i() > 0) {
                    android.support.v4.media.session.b_2.a(loaders.j(0));
                    writer.print(prefix);
                    writer.print("  #");
                    writer.print(loaders.g(0));
                    writer.print(": ");
                    throw null;
                }
            }
        }

        public void destroyLoaders() {
            if (loaders.i() > 0) {
                android.support.v4.media.session.b_2.a(loaders.j(0));
                throw null;
            }
        }
    }
}
