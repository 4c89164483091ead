/*
 * A deserialized package fragment marked with BuiltInsFragmentMarker. It passes every constructor
 * argument unchanged to DeserializedFragment and adds only a descriptive toString.
 */
package builtins.fragment;

import config.FragmentConfig;
import declarations.ModuleDeclaration;
import markers.BuiltInsFragmentMarker;
import names.FqName;
import naming.DescriptorNames;
import packages.DeserializedFragment;
import proto.PackageData;
import sync.RefreshResult;

public final class BuiltinsPackageFragment extends DeserializedFragment implements BuiltInsFragmentMarker {
	public BuiltinsPackageFragment(FqName fqName, RefreshResult storageManager, ModuleDeclaration module, PackageData inputStream, FragmentConfig classDescriptorFactories) {
		super(fqName, storageManager, module, inputStream, classDescriptorFactories);
	}

	@Override
	public final String toString() {
		// The text names the package FqName and the module that DescriptorNames.moduleOf finds for
		// this fragment.
		return "builtins package fragment for " + fqName + " from " + DescriptorNames.moduleOf(this);
	}
}
